/*
 * Lays out a tappable destination row: a 44dp rounded thumbnail loaded from a URL, a column with
 * an optional title and subtitle, and a trailing button labelled with the tour count when that
 * count is positive. A null value hides only its own part: a null title or subtitle skips its
 * text, and a null or non-positive count skips both the button and the spacer in front of it. A
 * tap anywhere in the row calls onClick.
 */
package app.explore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.IconButton
import app.theme.AppFonts as AppTypography
import coil.compose.AsyncImage

/**
 * The thumbnail has a gray background clipped to the same 8dp corners, so the gray shows wherever
 * no image is drawn.
 */
@Composable
fun DestinationHeaderSection(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String?,
    subtitle: String?,
    count: Int?,
    onClick: () -> Unit
) {
    // Padding comes after clickable, so the padded margin is part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image thumbnail
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Gray, RectangleShape)
        )

        // The text column that follows takes weight 1f, so it fills the width the thumbnail and
        // the optional button leave and pushes the button to the row's end.
        Spacer(modifier = Modifier.width(15.dp))

        // Title + Subtitle
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = Color(0xFF161616),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = AppTypography.fontFamily
                    )
                )
                // The spacer sits inside the let, so the 5dp gap exists only when a title is
                // shown.
                Spacer(modifier = Modifier.height(5.dp))
            }

            subtitle?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = Color(0xFFCDCDCD),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AppTypography.fontFamily
                    )
                )
            }
        }


        // Zero or negative counts render nothing; for example, a count of 3 shows a spacer and
        // then a button labelled "3 tours".
        count?.let { count->
            if (count>0){
                Spacer(modifier = Modifier.width(15.dp))
                IconButton(
                    text = "$count tours",
                    modifier = Modifier.height(30.dp),
                    onClick = { },
                    iconRes = 12,
                )
            }
        }



    }
}
