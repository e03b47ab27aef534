/*
 * Maps every argument, including null, to null and ignores the input.
 */
package app.explore.ui

val NullMapper: (Any?) -> Any? = { it: Any? -> null }
