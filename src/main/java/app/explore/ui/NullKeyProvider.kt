/*
 * Maps every input to null, which gives child destination rows a null content type.
 */
package app.explore.ui

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
