package app.ui.button

/** Takes a button's click action; Button remembers one per call site. */
interface ActionHandler {
    fun handle(action: () -> Unit)
}

/** Runs each click action as it comes. */
class ButtonActionHandler : ActionHandler {
    override fun handle(action: () -> Unit) = action()
}
