/*
 * Looks up the item at an index and returns the mapper's result for it.
 */
package app.explore.composables

class IndexedItemMapper(
	val mapper: Function1<Any?, Any?>,
	val items: List<Any?>
) : Function1<Int, Any?> {
	override fun `invoke`(index: Int): Any? = (mapper)((items)[index])
}
