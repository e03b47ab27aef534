/*
 * Passes each Boolean it receives unchanged to the wrapped onChange callback.
 */
package app.explore.ui

class BooleanForwarder(
    private val onChange: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onChange(it)
    }
}
