/*
 * A shared `() -> Unit` that does nothing, used as the search icon's click handler.
 */
package app.search.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
