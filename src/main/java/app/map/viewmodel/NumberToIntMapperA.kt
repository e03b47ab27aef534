/*
 * Converts any Number to Int with toInt, so 3.9 becomes 3.
 */
package app.map.viewmodel

object NumberToIntMapperA : (Number) -> Int {
    override fun invoke(value: Number): Int = value.toInt()
}
