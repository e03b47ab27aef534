/*
 * Renders one tour as a white card: a top row holds the remote image beside the category badge and
 * an optional star rating, followed by the title, the guide text, and a bottom row with the price
 * on one side and a booking button on the other. The star count is computed once from the rating
 * string before layout, while the raw string is what gets printed as text. The card keeps no state
 * of its own. The only remembered value is the ClickHandler given to the button, which is rebuilt
 * only when the onClick reference changes, and a null onClick leaves the tap doing nothing.
 */
package app.explore.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.theme.AppFonts
import app.core.ui.IconButton
import kotlin.math.roundToInt

/**
 * Tour card showing the image, category, rating, title, price and a booking button.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun showTourCard(
    image: String,
    title: String,
    price: String,
    showRating: Boolean,
    rank: Int,
    rating: String,
    category: String,
    onClick: (() -> Unit)? = null
) {
    // Rounded rating, kept between 1 and 5 stars
    val ratingValue: Int = (rating.toFloatOrNull() ?: 0f).roundToInt().coerceIn(1, 5)
    
    // The outer 16dp padding comes after fillMaxWidth, so it acts as a margin around the white
    // card, and the Column adds another 16dp inside. Content therefore starts 32dp from the
    // parent's edge.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tour image with category and rating beside it
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image string is passed to Glide as the model. Clip comes after the 1dp
                // padding, so only the inner 98x68dp area is rounded, and Crop fills that box,
                // cutting off any overflow.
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

                // Spacer to separate image from category badge
                Spacer(modifier = Modifier.width(20.dp))
                
                // Tour info column (category above rating)
                Column {
                    // Category badge
                    showCategory(category)
                    // Together with the 19dp top padding on the star row below, this gives a 23dp
                    // gap between the badge and the stars.
                    Spacer(modifier = Modifier.height(4.dp))

                    // Rating stars (Row)
                    Row(
                        modifier = Modifier.padding(top = 19.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both conditions must hold, so a rank of 0 hides stars and text even when
                        // showRating is true. In that case the empty row still keeps its top
                        // padding.
                        if (showRating && rank > 0) {
                            // The star count is the parsed rating rounded and clamped to 1..5. For
                            // example, "4.6" gives 5 stars, "3.4" gives 3, and an unparseable or
                            // "0" rating still draws 1 star.
                            for (index in 0 until ratingValue) {
                                // Each star is the platform's star drawable tinted gold at 16dp,
                                // so five stars take 80dp.
                                Icon(
                                    painter = painterResource(
                                        id = android.R.drawable.star_big_on
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = Color(0xFFFFD700) // Gold color for filled stars
                                )
                            }

                            // Rating text
                            Spacer(modifier = Modifier.width(10.dp))
                            // The raw rating string is shown unrounded, so "4.6" appears as
                            // "4.6/5" next to five stars.
                            Text(
                                text = "$rating/5",
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )

                            // Rating count
                            Spacer(modifier = Modifier.width(4.dp))
                            // The rank is printed in parentheses after the rating, so a rank of
                            // 120 shows as "(120)".
                            Text(
                                text = "($rank)",
                                style = TextStyle(
                                    color = Color(0xFFCDCDCD), // Light gray color
                                    fontSize = 12.sp
                                )
                            )
                        }
                    }
                }
            }

            // Spacing between category and title
            Spacer(modifier = Modifier.height(16.dp))

            // Tour title
                    Text(
                        text = title,
                        style = TextStyle(
                            fontFamily = AppFonts.fontFamily,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = Color(0xFF161616)
                        )
                    )


            // Guide text
            // Spacing
            Spacer(modifier = Modifier.height(16.dp))
            // The guide text sits between two 16dp spacers, which separate it from the title above
            // and the price row below.
            showGuideText()


            // Spacing after guide text
            Spacer(modifier = Modifier.height(16.dp))

            // Price Row with the booking button at the trailing edge
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The three stacked texts form the "From / price / per person" block. SpaceBetween
                // on the row pushes this block to the start and the button to the end.
                Column {
                    // "From" text
                    Text(
                        text = "From",
                        style = TextStyle(
                            color = Color(0xFF161616),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily
                        )
                    )

                    // Price amount
                    Text(
                        text = price,
                        style = TextStyle(
                            color = Color(0xFF161616),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )

                    // "Per person" label
                    Text(
                        text = "per person",
                        style = TextStyle(
                            color = Color(0xFF161616),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                }

                // Booking button
                IconButton(
                    text = "Book Now",
                    enabled = true,
                    modifier = Modifier
                        .padding(1.dp)
                        .height(50.dp),
                    iconRes = 16,
                    outlined = false,
                    icon = null,
                    onClick = remember(onClick) { ClickHandler(onClick) }
                )
            }
        }
    }
}
