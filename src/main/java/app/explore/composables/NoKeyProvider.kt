/*
 * A function object that ignores its argument and always returns null.
 */
package app.explore.composables

object NoKeyProvider : Function1<Any?, Any?> {
	override fun invoke(it: Any?): Nothing? {
		return null
	}
}
