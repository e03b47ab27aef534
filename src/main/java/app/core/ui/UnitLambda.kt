/*
 * Shared no-op lambda for parameters that take a () -> Unit.
 */
package app.core.ui

val UnitLambda: () -> Unit = {}
