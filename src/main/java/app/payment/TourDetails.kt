/*
 * Draws a stateless summary card for one tour in Compose: a close button in the top-right corner,
 * a row with the tour image, category and optional rating, then the title, a date and language
 * line, and a row with the per-person and final prices. Every shown value arrives already
 * formatted from the caller. The only derived value is the star count taken from the rating
 * string. A click on the close button reaches onCloseClick through a remembered
 * CloseCallbackAdapter and DetailsDialogComponents.closeIcon, and the card redraws whenever its
 * parameters change.
 */
package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.explore.composables.showCategory
import app.theme.AppFonts
import kotlin.math.roundToInt

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TourDetails(
    image: String,
    title: String,
    category: String,
    rating: String,
    reviews: Int,
    numberOfPerson: Int,
    pricePerPerson: String,
    finalPrice: String,
    date: String,
    language: String,
    onCloseClick: () -> Unit
) {
    // star count from the rating, clamped to 1..5
    val numericRating = rating.toFloatOrNull() ?: 0.0f
    // roundToInt rounds halves up and coerceIn caps the result. For example, "4.6" gives 5 stars,
    // "2.5" gives 3, "7" gives 5, and an unparsable "n/a" falls back to 0.0 and then becomes 1.
    val starCount = numericRating.roundToInt().coerceIn(1, 5)

    Column(modifier = Modifier.fillMaxWidth()) {
        // padding comes before background, so the white fill covers only the area inside the 16dp
        // outer margin.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White, RectangleShape),
            shape = RoundedCornerShape(8)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Keying remember on onCloseClick keeps the same adapter instance across
                // recompositions and builds a new one only when the caller passes a different
                // callback.
                val onClick = remember(onCloseClick) { CloseCallbackAdapter(onCloseClick) }
                // Within the Box the button sits at the top-right, and the Column below is laid
                // over the same area, so its 40dp top padding keeps the content clear of the
                // button.
                IconButton(onClick = onClick, modifier = Modifier.align(Alignment.TopEnd), content = DetailsDialogComponents.closeIcon)

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // image + basic info
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The image box is fixed at 100 by 70dp. padding comes before clip, so the
                        // rounded clip applies to the inner area, and Crop fills that area while
                        // keeping the aspect ratio.
                        GlideImage(
                            model = image,
                            contentDescription = null,
                            modifier = Modifier
                                .width(100.dp)
                                .height(70.dp)
                                .padding(1.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )

                        Spacer(modifier = Modifier.width(20.dp))

                        Column {
                            showCategory(category)
                            Spacer(modifier = Modifier.height(4.dp))
                            // The 4dp spacer and this 19dp top padding together set the gap
                            // between the category and the rating row.
                            Row(modifier = Modifier.padding(top = 19.dp), verticalAlignment = Alignment.CenterVertically) {
                                // stars, numeric rating and review count only when there are reviews
                                if (reviews > 0) {
                                    // starCount is never below 1, so at least one star shows
                                    // whenever reviews is positive, even if the rating did not
                                    // parse.
                                    repeat(starCount) {
                                        Icon(
                                            painter = painterResource(id = 17301618),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = Color(0xFFFFD700)
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(10.dp))
                                    // This shows the raw rating string, not the rounded star
                                    // count, so "4.6" appears as "4.6/5" next to five stars.
                                    Text(
                                        text = "$rating/5",
                                        style = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Normal)
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        text = "($reviews)",
                                        style = TextStyle(color = Color(0xFFCDCDCD), fontSize = 12.sp)
                                    )
                                }
                            }
                        }

                        // The weighted spacer takes the leftover row width, which keeps the image
                        // and its info column packed at the start.
                        Spacer(modifier = Modifier.weight(1f, true))
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // title, date/language and price area
                    Text(
                        text = title,
                        style = TextStyle(color = Color(0xFF161616), fontSize = 12.sp, fontWeight = FontWeight(600), fontFamily = AppFonts.fontFamily)
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    // date and language are joined as given, for example "12 May | English", with
                    // no check for empty values.
                    Text(
                        text = "$date | $language",
                        style = TextStyle(color = Color(0xFF888888), fontSize = 14.sp, fontWeight = FontWeight(600), fontFamily = AppFonts.fontFamily)
                    )

                    // SpaceBetween pushes the person count to the start and the final price to the
                    // end of the full-width row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // For example, 2 and "30" give "2 person x 30". The word is never
                        // pluralised, and finalPrice is shown as passed rather than computed from
                        // these values.
                        Text(
                            text = "$numberOfPerson person x $pricePerPerson",
                            style = TextStyle(color = Color(0xFF161616), fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = AppFonts.fontFamily)
                        )
                        Text(
                            text = finalPrice,
                            style = TextStyle(color = Color(0xFF161616), fontSize = 24.sp, fontWeight = FontWeight(700), fontFamily = AppFonts.fontFamily)
                        )
                    }
                }
            }
        }
    }
}
