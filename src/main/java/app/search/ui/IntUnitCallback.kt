/*
 * A shared `(Int) -> Unit` that ignores its argument and does nothing, for places that need an
 * index callback.
 */
package app.search.ui

object IntUnitCallback : (Int) -> Unit {
    override fun invoke(i: Int) {
        // no-op
    }
}
