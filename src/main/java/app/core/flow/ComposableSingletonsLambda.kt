/*
 * Holds one shared composable lambda whose only job is calling Navigation().
 */
package app.core.flow

import androidx.compose.runtime.Composable
import app.navigation2.Navigation

object ComposableSingletons {
    val content: @Composable () -> Unit = {
	    Navigation()
    }
}
