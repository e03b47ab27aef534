/*
 * Shared Boolean callback that ignores its argument, for callers that need no action.
 */
package app.tours2

val NoOpBooleanHandler: (Boolean) -> Unit = {}
