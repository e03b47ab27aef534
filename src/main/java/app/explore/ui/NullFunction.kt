/*
 * A mapper that ignores its argument and returns null for every input.
 */
package app.explore.ui

val NullFunction: (Any?) -> Any? = { _ -> null }
