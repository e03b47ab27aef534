/*
 * Lays out one stop as a row: an optional thumbnail, a text column with an optional subtitle and
 * title, and a play icon only while selected. Selection centers both texts and turns the subtitle
 * from the caller's color to white. Only the play icon reacts to taps, so onClick can fire only
 * for a selected card.
 */
package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import com.zaldelix.R

@Composable
fun StopCard(
    title: String? = null,
    number: Int? = null,
    subtitle: String? = null,
    isSelected: Boolean = false,
    color: Color,
    onClick: () -> Unit = { }
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // "number" is a drawable resource shown as the stop's thumbnail
        number?.let {
            // The image is cropped to fill a 40 by 40 dp square with 4 dp rounded corners,
            // whatever its own aspect ratio.
            Image(
                painter = painterResource(id = it),
                contentDescription = stringResource(R.string.stop_image),
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // The 16 dp gap is drawn even without a thumbnail, so the text always starts at least 16
        // dp from the left edge.
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the text column all width left after the thumbnail and play icon, which
        // pushes the icon to the row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            subtitle?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    textAlign = if (isSelected) TextAlign.Center else TextAlign.Start,
                    style = TextStyle(
                        color = if (isSelected) Color.White else color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
            // The title stays white whether or not the card is selected; only its alignment
            // follows selection.
            title?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    textAlign = if (isSelected) TextAlign.Center else TextAlign.Start,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
        }
        if(isSelected)
        {
            // Only this icon is clickable, and the default onClick does nothing.
            Image(
                modifier = Modifier.clickable { onClick() },
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = stringResource(R.string.play_the_story)
            )
        }
    }
}
