/*
 * Holds the shared placeholder alpha and a modifier that applies it inside the graphics layer, so
 * alpha changes redraw without recomposing.
 */
package app.core.ui

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

enum class ContentColorScheme(val from: Float, val to: Float) { Default(0.4f, 1f) }

class ContentColor(val alpha: State<Float>)

/** Pulses the placeholder with the shared alpha. */
fun Modifier.shimmerEffect(color: ContentColor) = graphicsLayer { alpha = color.alpha.value }
