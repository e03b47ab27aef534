/*
 * A shared one-argument function object that ignores its argument and returns null.
 */
package app.explore.composables

object NullReturningLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
