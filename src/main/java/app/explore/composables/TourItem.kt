/*
 * Draws one tour as a fixed-width card that can be tapped. The card has a cropped header image
 * loaded by Coil, a title three lines tall, and then a row of two columns: optional detail lines
 * on the left, rating and price on the right. Each nullable or optional input decides whether its
 * block appears at all. Prices go through the String.formatPrice extension at the end of the file.
 * That function turns a parseable number into two-decimal text in the default locale and returns
 * any other text unchanged. Its result, together with the raw price, chooses between a FREE label,
 * a single-price layout and a two-price layout.
 */
package app.explore.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.theme.AppFonts

/**
 * A null category, duration, price or reviewCount hides its block entirely. A null title becomes
 * empty text that still reserves three lines. audioLanguages adds its row only when above zero,
 * and has360Images only when true. A tap anywhere on the card calls onItemClick.
 */
@Composable
fun TourItemCard(
    modifier: Modifier = Modifier,
    title: String?,
    rating: String?,
    reviewCount: Int?,
    duration: String?,
    originalPrice: String?,
    price: String?,
    audioLanguages: Int,
    category: String?,
    imageDescription: String?,
    has360Images: Boolean,
    isFavorite: Boolean = false,
    onFavoriteClick: (Boolean) -> Unit,
    onItemClick: () -> Unit,
) {
    var favorite by remember { mutableStateOf(isFavorite) }
    // The caller's modifier comes first in the chain, then the 335dp width and the click handler,
    // so the click area covers the whole card.
    val clickable: Modifier = modifier.width(335.dp).clickable { onItemClick() }
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        modifier = clickable,
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        border = BorderStroke(0.dp, Color.Yellow),
    ) {
        // Content stacks as image, title, then the detail row. The title Text below sets minLines
        // and maxLines both to 3, so a one-line title is padded to three lines and a longer one is
        // cut with an ellipsis. This keeps the row below it at the same vertical offset on every
        // card.
        Column(
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            // Main Image
            Box {
                // The imageDescription string is handed straight to Coil as the model to load. The
                // fixed 200dp height with Crop scaling gives every header the same size whatever
                // the source's aspect ratio. Only the top corners are rounded, to meet the card's
                // 12dp shape.
                AsyncImage(
                    model = imageDescription,
                    contentDescription = "image description",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
                    contentScale = ContentScale.Crop
                )
            }

            // Title
            Text(
                text = title ?: "", // Safely handle null title
                modifier = Modifier.padding(16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                minLines = 3,
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            // SpaceBetween pushes the right-hand column, with rating and price, against the card's
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // This is the only weighted child in the Row, so it gets all the width left after
                // the unweighted right column and spacer are measured. The value 1.5 has no other
                // weight to be compared with, so any positive weight would give the same split.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1.5f),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // Category
                    category?.let { CategoryChip(it) }
                    // This 20dp gap stays even when category is null, so the first detail line
                    // always has space above it.
                    Spacer(modifier = Modifier.height(20.dp))

                    // Duration
                    if (!duration.isNullOrEmpty() && duration != "0 h. 0 m.") {
                        // The row is shown only for a non-empty duration that is not exactly the
                        // text "0 h. 0 m.". The comparison is on the string, so another spelling
                        // of zero such as "0 h. 00 m." would still be shown.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(2131230890),
                                contentDescription = "Duration Icon",
                                modifier = Modifier.size(15.dp)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Row {
                                Text(
                                    text = "Duration ",
                                    style = TextStyle(
                                        color = Color(0xFFCDCDCD),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AppFonts.fontFamily
                                    )
                                )
                                // duration is smart-cast to a non-null String here, because the
                                // isNullOrEmpty check above rules out null through its contract.
                                Text(
                                    text = duration,
                                    style = TextStyle(
                                        color = Color(0xFF161616),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AppFonts.fontFamily
                                    )
                                )
                            }
                        }
                    }

                    // Audio languages
                    if (audioLanguages > 0) {
                        // The spacer sits inside the if, so the 10dp gap appears only with its
                        // row, and a hidden row leaves no empty space behind.
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(2131230979),
                                contentDescription = "Audio Languages Icon",
                                modifier = Modifier.size(15.dp)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Row {
                                Text(
                                    text = "Audio tour in ",
                                    style = TextStyle(
                                        color = Color(0xFFCDCDCD),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AppFonts.fontFamily
                                    )
                                )
                                // Only this part is dark text. The plural suffix is added for
                                // counts above one, so 1 gives "1 language" and 3 gives "3
                                // languages".
                                Text(
                                    text = "$audioLanguages language" + (if (audioLanguages > 1) "s" else ""),
                                    style = TextStyle(
                                        color = Color(0xFF161616),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AppFonts.fontFamily
                                    )
                                )
                            }
                        }
                    }

                    // 360° images
                    if (has360Images) {
                        // Same pattern as the audio row, with the gap inside the branch. This row
                        // has a single grey label instead of a grey-and-dark pair.
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(2131231354),
                                contentDescription = "360° Images Icon",
                                modifier = Modifier.size(15.dp)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(
                                text = "360° Images",
                                style = TextStyle(
                                    color = Color(0xFFCDCDCD),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppFonts.fontFamily
                                )
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // Rating and reviews
                    Box(modifier = Modifier.height(40.dp)) {
                        // The 40dp Box around this check keeps its height even when the rating is
                        // hidden, so the price below sits at the same offset on every card. The
                        // check looks only at reviewCount: zero or null hides the stars.
                        if (reviewCount != null && reviewCount > 0) {
                            Row(
                                modifier = Modifier.padding(top = 6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(2131231194),
                                    contentDescription = "Rating Star",
                                    modifier = Modifier
                                        .width(20.dp)
                                        .height(20.dp)
                                )
                                // rating is inserted as given, with no formatting or rounding. For
                                // example, rating "4.5" with reviewCount 120 renders "4.5/5 " and
                                // then a grey "(120)".
                                Text(
                                    text = "$rating/5 ",
                                    modifier = Modifier.padding(start = 4.dp),
                                    style = TextStyle(
                                        color = Color(0xFF161616),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = AppFonts.fontFamily
                                    )
                                )
                                Text(
                                    text = "($reviewCount)",
                                    modifier = Modifier.padding(start = 2.dp),
                                    style = TextStyle(
                                        color = Color(0xFFCDCDCD),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = AppFonts.fontFamily
                                    )
                                )
                            }
                        }
                    }
                    // Fixed gap between the 40dp rating box and the price block, so prices line up
                    // across cards.
                    Spacer(modifier = Modifier.height(19.dp))

                    // Price section
                    Box {
                        Column(horizontalAlignment = Alignment.End) {
                            // A null price skips the whole price block, leaving the right column
                            // with only the rating box.
                            price?.let {
                                // Formatted once and reused by every branch below. For example,
                                // "25" becomes "25.00" with an English default locale or "25,00"
                                // with a German one. The FREE test beside it uses the raw string,
                                // so it does not depend on that separator.
                                val formattedPrice = it.formatPrice()
                                // A zero price shows FREE instead of any amount, whatever decimal
                                // separator the default locale gives formatPrice.
                                if (formattedPrice.isEmpty() || it.toDoubleOrNull() == 0.0) {
                                    // FREE replaces the From, amount and per-person lines
                                    // completely; none of them is drawn in this branch.
                                    Text(
                                        text = "FREE",
                                        modifier = Modifier.padding(top = 40.dp),
                                        style = TextStyle(
                                            color = Color(0xFFE35056),
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight(700),
                                            fontFamily = AppFonts.fontFamily
                                        )
                                    )
                                } else {
                                    // orEmpty turns a null originalPrice into an empty string, so
                                    // it can go through formatPrice like any other value.
                                    originalPrice.orEmpty().let { original ->
                                        val formattedOriginalPrice = original.formatPrice()
                                        // formatPrice returns an empty string only for empty
                                        // input, so a null or empty originalPrice selects the
                                        // single-price layout below.
                                        if (formattedOriginalPrice.isNotEmpty()) {
                                            // Two-price layout: four lines stacked right-aligned,
                                            // namely From, the struck-through amount, the bold
                                            // amount and per person.
                                            Text(
                                                text = "From",
                                                style = TextStyle(
                                                    color = Color(0xFFCDCDCD),
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.Normal,
                                                    fontFamily = AppFonts.fontFamily
                                                )
                                            )
                                            // In this layout formattedPrice is the small red line
                                            // with a line through it. The euro sign follows the
                                            // number with no space, so "25" shows as "25.00€".
                                            Text(
                                                text = "$formattedPrice€",
                                                modifier = Modifier.padding(top = 2.dp),
                                                style = TextStyle(
                                                    color = Color(0xFFE35056),
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Normal,
                                                    fontFamily = AppFonts.fontFamily,
                                                    textDecoration = TextDecoration.LineThrough
                                                )
                                            )
                                            // formattedOriginalPrice is the large bold figure
                                            // here. An originalPrice that does not parse as a
                                            // number still reaches this branch, and its text is
                                            // shown unchanged.
                                            Text(
                                                text = "$formattedOriginalPrice€",
                                                modifier = Modifier.padding(top = 2.dp),
                                                style = TextStyle(
                                                    color = Color(0xFF161616),
                                                    fontSize = 18.sp,
                                                    fontWeight = FontWeight(700),
                                                    fontFamily = AppFonts.fontFamily
                                                )
                                            )
                                            Text(
                                                text = "per person",
                                                style = TextStyle(
                                                    color = Color(0xFFCDCDCD),
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight(500),
                                                    fontFamily = AppFonts.fontFamily
                                                )
                                            )
                                        } else {
                                            // Single-price layout, used when originalPrice is null
                                            // or empty. It has the same From and per-person lines,
                                            // with formattedPrice as the large bold figure.
                                            Text(
                                                text = "From",
                                                style = TextStyle(
                                                    color = Color(0xFFCDCDCD),
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.Normal,
                                                    fontFamily = AppFonts.fontFamily
                                                )
                                            )
                                            // Here a space separates the number from the euro
                                            // sign, so "25" shows as "25.00 €", unlike the
                                            // two-price layout above.
                                            Text(
                                                text = "$formattedPrice €",
                                                modifier = Modifier.padding(top = 2.dp),
                                                style = TextStyle(
                                                    color = Color(0xFF161616),
                                                    fontSize = 18.sp,
                                                    fontWeight = FontWeight(700),
                                                    fontFamily = AppFonts.fontFamily
                                                )
                                            )
                                            Text(
                                                text = "per person",
                                                style = TextStyle(
                                                    color = Color(0xFFCDCDCD),
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight(500),
                                                    fontFamily = AppFonts.fontFamily
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Helper function to format price
fun String.formatPrice(): String {
    return toDoubleOrNull()?.let {
        // The default locale chooses the decimal separator, so the same input can render as
        // "10.00" on one device and "10,00" on another. The %.2f pattern adds no grouping
        // separators, so 1234.5 becomes "1234.50".
        String.format(java.util.Locale.getDefault(), "%.2f", it)
    } ?: this
}
