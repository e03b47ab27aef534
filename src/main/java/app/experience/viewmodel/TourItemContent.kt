/*
 * Lazy-list item content that shows one TourItem with a fixed title and subtitle; label and style
 * come from MutableState and are read inside composition, so a change to either recomposes the
 * item, and clicks go to NoOpAction.
 */
package app.experience.viewmodel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.experience.ui2.TourItem

private class TourItemContent(private val tourTitle: String, private val tourSubtitle: String, private val labelState: MutableState<String>, private val styleState: MutableState<graphics.effects.N_2>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TourItem(
            label = labelState.value,
            title = tourTitle,
            subtitle = tourSubtitle,
            onClick = NoOpAction,
            style = styleState.value
        )
    }
}
