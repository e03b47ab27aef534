package app.tickets

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.core.ui.DualIconButton
import app.theme.AppFonts
import app.purchases.model.PurchasesModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Shows one booking as a card: its reference, a row per purchase with image, tour name and travel
 * date, and a button that opens the tickets. The reference comes from the first purchase only, so
 * all items are expected to share a booking. The button is enabled only if at least one purchase
 * has a file link. Clicking it passes the reference to onViewClick through a remembered
 * ViewClickAction.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun purchaseList(purchases: List<PurchasesModel>, onViewClick: (String) -> Unit) {
    // The list must not be empty, because first() throws NoSuchElementException on an empty list.
    // A null reference is shown as an empty string.
    val reference = purchases.first().referenceCode ?: ""
    // One non-blank fileUrl among all purchases is enough to enable the button.
    val showButton = purchases.any { it.fileUrl.isNullOrBlank().not() }
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Booking reference:",
                style = TextStyle(color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = reference,
                style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
            )
            Spacer(Modifier.height(24.dp))
            // Items are laid out in a plain Column without lazy loading, so every purchase is
            // composed at once.
            purchases.forEach { purchase ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    GlideImage(
                        model = purchase.tourImgLink,
                        contentDescription = null,
                        modifier = Modifier.size(110.dp, 70.dp).clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.width(16.dp))
                    // weight(1f) gives the text the space left after the fixed 110×70 dp image and
                    // the spacer, so long names wrap or get cut off instead of pushing the row
                    // wider.
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = purchase.tourName ?: "",
                            style = TextStyle(color = Color(0xFF161616), fontSize = 16.sp, fontWeight = FontWeight(400), fontFamily = AppFonts.fontFamily),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Spacer(Modifier.height(4.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "Travel Date:",
                                style = TextStyle(color = Color(0xFF161616), fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = AppFonts.fontFamily)
                            )
                            Spacer(Modifier.width(4.dp))
                            // The travel date is expected as a timestamp with milliseconds and an
                            // offset. Only its calendar part is kept and shown as year-month-day.
                            val formattedDate = purchase.travelDate?.let {
                                try {
                                    // Parsing to LocalDate drops the time and offset fields after
                                    // they have been read.
                                    val zDT = LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX"))
                                    zDT.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            } ?: ""
                            Text(
                                text = formattedDate,
                                style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // remember is keyed on both the callback and the reference. The same handler object is
            // kept across recompositions until one of them changes, so the button gets a stable
            // onClick.
            val onClick = remember(onViewClick, reference) { ViewClickAction(onViewClick, reference) }
            // The button is disabled when no purchase has a file link.
            DualIconButton(text = "View my tickets", enabled = showButton, modifier = Modifier.fillMaxWidth().height(40.dp), trailingIcon = R.drawable.pdf, onClick = onClick)
        }
    }
}
