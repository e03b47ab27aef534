/*
 * Provides a placeholder card body as a ColumnScope lambda that a card slot can compose. Its own
 * Column fills the size it is given, pads 12 dp and centers a gray rounded square above a gray
 * bar, so its look depends only on the slot's size.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CardComposables {

    /**
     * Card content: an icon above a line shape, centered in the card.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) { // The whole card content is composed of two parts
            // 1. First is an icon
            Box(
                Modifier
                    .size(40.dp)
                    .background(Color.Gray, RoundedCornerShape(8.dp))
            )
            // The centered group is 40 + 16 + 14 = 70 dp tall, so with 12 dp padding above and
            // below, the slot needs 94 dp of height to hold it; the bar's 0.8 fraction applies to
            // the width left inside that padding.
            Spacer(Modifier.height(16.dp))
            // 2. Second is a line shape
            Box(
                Modifier
                    .height(14.dp)
                    .fillMaxWidth(fraction = 0.8f)
                    .background(Color.Gray, RoundedCornerShape(4.dp))
            )
        }
    }
}
