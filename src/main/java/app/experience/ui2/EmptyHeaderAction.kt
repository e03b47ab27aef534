/*
 * A do-nothing click callback, used as showHeader's default onClick.
 */
package app.experience.ui2

internal object EmptyHeaderAction : () -> Unit {
    override fun invoke() { }
}
