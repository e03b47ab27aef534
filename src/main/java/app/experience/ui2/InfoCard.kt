/*
 * Draws a 70dp tappable card whose single row holds an optional icon, the experience label and an
 * arrow pinned to the trailing edge. Before it builds the card, the function sets the Mapbox
 * access token from a string resource, read through the context held by OkDownloadProvider. That
 * assignment sits in the composable body, so it runs each time this function composes or
 * recomposes. Taps anywhere on the card call onClick, which defaults to the do-nothing
 * EmptyCardAction.
 */
package app.experience.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import com.ralvaren.ralvaren.R
import app.theme.CardBackground
import com.liulishuo.okdownload.OkDownloadProvider
import com.mapbox.common.MapboxOptions

/**
 * The caller's modifier comes first in the chain, so constraints such as width apply before the
 * fixed 70dp height and the click handler.
 */
@Composable
fun renderInfoCard(
    modifier: Modifier = Modifier,
    icon: ImageBitmap?,
    onClick: () -> Unit = EmptyCardAction,
) {
    // The token is set as a side effect of composing, before the card is drawn, and it needs
    // OkDownloadProvider.context to be available at that point.
    MapboxOptions.accessToken = OkDownloadProvider.context.getString(R.string.mapbox_access_token)
    Card(
        modifier = modifier
            .height(70.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        // The row fills the card, is inset 16dp on every side and centres its children vertically.
        Row(
            Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon the label starts at the row's start edge, offset only by its own
            // 20dp start padding.
            icon?.let {
                Image(
                    bitmap = icon,
                    contentDescription = stringResource(R.string.cd_tour_icon),
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White),
                    contentScale = ContentScale.Crop,
                )
            }
            Text(
                stringResource(R.string.experience),
                modifier = Modifier.padding(start = 20.dp),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = AppFonts.fontFamily,
                ),
            )

            // The weighted spacer takes all the width left over, which pushes the arrow box to the
            // trailing edge however long the label is.
            Spacer(modifier = Modifier.weight(1f))

            // The arrow fills a 40dp box clipped to 4dp corners and is tinted white to match the
            // label.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_big_arrow),
                    contentDescription = stringResource(R.string.content_description_info_card_arrow),
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    tint = Color(0xFFFFFFFF),
                )
            }
        }
    }
}
