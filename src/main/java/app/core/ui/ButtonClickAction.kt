/*
 * Function object whose invoke forwards each call to the wrapped onClick lambda.
 */
package app.core.ui

class ButtonClickAction(private val onClick: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onClick()
    }
}
