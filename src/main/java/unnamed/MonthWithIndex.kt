/*
 * Pairs a month's id and display name with its selection index.
 */
package unnamed

data class MonthWithIndex(
    val id: Int,
    val name: String,
    val index: Int
)
