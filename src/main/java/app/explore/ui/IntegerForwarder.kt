/*
 * Passes each nullable Int, including null, unchanged to onSelect.
 */
package app.explore.ui

class IntegerForwarder(
    private val onSelect: (Int?) -> Unit
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        onSelect(integer)
    }
}
