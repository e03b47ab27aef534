/*
 * Function object that runs the stored onClick callback once each time it is invoked.
 */
package app.core.ui

class ClickableTextAction(private val onClick: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onClick()
    }
}
