/*
 * Maps a list index to mapper's result for that element; the index must be in range.
 */
package app.bookings.ui

class ListItemMapper(
   private val mapper: (Any?) -> Any?,
   private val items: List<Any?>,
) : (Int) -> Any? {
   public override fun invoke(index: Int): Any? {
      val item = items.get(index)
      val result = mapper(item)
      return result
   }
}
