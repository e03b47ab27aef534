/*
 * Adds one 250 dp tall, full-width header item to a lazy list: an image swiper of the given
 * places, with welcome text laid over its bottom-start corner. Two independent inputs decide which
 * text lines appear, so the overlay can show both lines, either one, or nothing while the swiper
 * stays visible.
 */
package app.tours2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.explore.composables.ImageSwiperSection
import app.theme.AppFonts

fun LazyListScope.WelcomeHeader(
    placesList: List<String>,
    welcomeDismissed: Boolean,
    welcomeName: String?
) {
    item {
        Box(
            modifier = Modifier.Companion
                .height(250.dp)
                .fillMaxWidth()
        ) {

            // Declared before the Column so the text is drawn over the swiper inside the Box.
            ImageSwiperSection(placesList)

            /// Box is used to stack items on top of each other
            Column(
                modifier = Modifier.Companion
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Once welcomeDismissed is true, only the name line can remain.
                if (!welcomeDismissed) {
                    // White text with a black 12f blur shadow stays readable over any image. The
                    // name line below repeats this style at 50 sp.
                    Text(
                        text = "Welcome to",
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = AppFonts.fontFamily,
                            shadow = Shadow(
                                color = Color.Black,
                                blurRadius = 12f
                            )

                        )
                    )
                }
                // A null name drops the large line. If welcomeDismissed is also true, the Column
                // shows nothing.
                if (welcomeName != null) {
                    Text(
                        text = welcomeName,
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 50.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = AppFonts.fontFamily,
                            shadow = Shadow(
                                color = Color.Black,
                                blurRadius = 12f
                            )

                        )
                    )
                }
            }
        }
    }
}
