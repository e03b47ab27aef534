package app.explore.composables

/**
 * Click handler wrapper that calls the onClick callback when invoked
 */
class ClickHandler(private val onClick: (() -> Unit)?) :
    () -> Unit {
    override fun invoke() {
        // A null callback makes a click do nothing instead of throwing.
        onClick?.invoke()
    }
}
