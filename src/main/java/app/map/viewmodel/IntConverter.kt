/*
 * Casts a value to Number and truncates it to Int.
 */
package app.map.viewmodel

internal object IntConverter : (Any?) -> Int {
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}
