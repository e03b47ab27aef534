package app.ui.button

class ClickAction(private val handler: ActionHandler, private val showSpinner: Boolean, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Clicks are ignored while the spinner is shown
        val action = ConditionalAction(skip = showSpinner, action = onClick)
        // The handler receives the wrapper, not onClick, so skipped clicks still pass through it.
        handler.handle(action)
    }
}
