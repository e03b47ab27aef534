/*
 * Joins three strings end to end, a then b then c.
 */
package app.map.style

fun concat2(a: String, b: String, c: String): String {
    return a + b + c
}
