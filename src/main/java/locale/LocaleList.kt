/*
 * Immutable collection of AppLocale values, built from a list, from varargs, or from a
 * comma-separated tag string whose entries are trimmed and parsed one by one; Collection calls go
 * to the backing list.
 */
package locale

data class LocaleList internal constructor(
    val localeList: List<AppLocale>
) : Collection<AppLocale> by localeList {

    override val size = localeList.size

    companion object {
        private fun parseLocales(commaDelimitedString: String): List<AppLocale> {
            return commaDelimitedString.split(",").map { it.trim() }.map { AppLocale(it) };
        }

        val EMPTY = LocaleList(listOf())
    }

    constructor(commaDelimitedString: String) : this(parseLocales(commaDelimitedString))

    internal constructor(vararg localesArray: AppLocale) : this(localesArray.asList())
}
