/*
 * Same as NumberToIntMapperA: Number to Int through toInt, truncating 3.9 to 3.
 */
package app.map.viewmodel

object NumberToIntMapperB : (Number) -> Int {
    override fun invoke(value: Number): Int = value.toInt()
}
