/*
 * Draws a clickable rounded card: a cropped remote image fills it, a 40% black layer dims it, and
 * an optional title and an optional red "tours" pill sit at the bottom center. The Box draws its
 * children in order, so the image lies under the dimming layer and the text column lies above
 * both. The caller's modifier sets the card's size, and the inner content follows it through
 * fillMaxSize, so a tap anywhere on the card runs onClick.
 */
package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.AppFonts
import coil.compose.AsyncImage

@Composable
fun TourCard(
    modifier: Modifier,
    imageUrl: String?,
    title: String?,
    tourCount: Int? = null,
    onClick: () -> Unit = {}
) {
    // A 0.dp border width equals Dp.Hairline, which Compose draws as a one-pixel grey outline;
    // with zero elevation, this outline is the card's only visible edge.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
        border = BorderStroke(0.dp, Color(0xFFCDCDCD)),

        content = {
            val cardMod = Modifier
                .fillMaxSize()
                .clickable(onClick = onClick)
            Box(
                modifier = cardMod,
            ) {
             // Crop fills the whole card and trims any overflow, and the clip matches the card's
             // 8.dp corner shape.
             AsyncImage(
                 model = imageUrl,
                 contentDescription = "image description",
                 modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                 contentScale = ContentScale.Crop,
                 )
             // A semi-transparent black layer (alpha 0.4) over the image keeps the white text
             // readable on bright photos.
             Box(modifier = Modifier.fillMaxSize().background(Color(0f,0f,0f,0.4f)))
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null title leaves out the Text entirely, so the pill alone sits at the
                    // bottom with no empty gap above it.
                    if(title!=null)
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.fontFamily,
                        )
                    )
                    // Only null hides the pill: tourCount = 12 shows "12 tours", and 0 still shows
                    // "0 tours".
                    if(tourCount!=null) {
                        // The 16.dp corner radius is more than half of the 30.dp height, so both
                        // ends are fully rounded into a pill.
                        Box(
                            Modifier.padding(1.dp).width(90.dp).height(30.dp).background(Color(0xFFE35056), shape = RoundedCornerShape(16.dp))
                        )
                        {
                            Text(
                                text = "${tourCount} tours",
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = AppFonts.fontFamily,
                                )
                            )
                        }
                    }
                }

            }
        })
}
