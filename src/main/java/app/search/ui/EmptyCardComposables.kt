/*
 * Provides a ColumnScope card body that composes nothing, leaving the slot blank.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EmptyCardComposables {
    val content: @Composable ColumnScope.() -> Unit = {}
}
