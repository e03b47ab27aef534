/*
 * Yields null for any argument and never reads the value passed in.
 */
package app.explore.ui

val NullProvider: (Any?) -> Any? = { _ -> null }
