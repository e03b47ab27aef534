/*
 * Declares a static composition local of Any? that defaults to null.
 */
package state

import androidx.compose.runtime.staticCompositionLocalOf

val emptyProvider = staticCompositionLocalOf<Any?> { null }
