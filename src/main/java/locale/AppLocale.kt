/*
 * Wraps a java.util.Locale so that equality, hashing and printing all go by its BCP 47 language
 * tag, and builds instances either from a tag string or from the device's locale list.
 */
package locale

import android.util.Log
import java.util.Locale

class AppLocale(val locale: Locale) {
    companion object {
        fun getCurrent(): AppLocale {
            // Passes the system locale list through its comma-joined tag string into LocaleList
            // and takes the first entry, the user's top preference.
            return LocaleList(android.os.LocaleList.getDefault().toLanguageTags()).localeList[0]
        }

        private fun parseLocale(languageTag: String): Locale {
            val locale = Locale.forLanguageTag(languageTag)

            // forLanguageTag does not throw on malformed input, so checking for the und result is
            // how a bad tag such as en_US is caught; the undetermined locale is still returned.
            if (locale.toLanguageTag() == "und") {
                Log.e("Locale", "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
            }

            return locale
        }
    }

    constructor(languageTag: String) : this(parseLocale(languageTag))

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true

        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
