/*
 * Draws a booking card and the small "Downloaded" pill shown on it, using Jetpack Compose.
 * showBookingCard stacks an optional reference row with a copy button, a cropped cover image with
 * a dark overlay, the badge and the title, and then a row of actions. It stores no booking data
 * itself: each action goes to a lambda from the caller (copyBookingRef, onButtonClick, onListen).
 * The enabled state and the colours are worked out again from the canListen, showDownloaded and
 * highlighted flags on every recomposition.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.DualIconButton
import coil.compose.AsyncImage
import app.theme.ThemeColors
import app.theme.AppFonts
import com.ralvaren.ralvaren.R
import kotlinx.coroutines.launch

/**
 * Renders a pill with a half-transparent black fill, bold text in the theme's primary colour and a
 * white check icon. The text defaults to "Downloaded" but can be replaced.
 */
@Composable
fun showDownloadedBadge(
    modifier: Modifier = Modifier,
    text: String = "Downloaded"
) {
    // The caller's modifier comes before background and padding, so any padding or alignment the
    // caller passes sits outside the pill. For example, the card's 16.dp padding moves the pill
    // away from the image corner rather than making the pill bigger.
    Row(
        modifier = modifier
            .background(
                Color.Black.copy(alpha = 0.5f), RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = ThemeColors.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )
        // Keeps an 8.dp gap between the label and the icon.
        Spacer(modifier = Modifier.width(8.dp))
        Icon(Icons.Filled.CheckCircle, "Downloaded Icon", tint = Color.White)
    }
}

/**
 * Lays out one booking card. Only imageUrl, title, highlighted, the flags and the three lambdas
 * affect what is drawn here.
 */
@Composable
fun showBookingCard(
    imageUrl: String?,
    title: String?,
    highlighted: Boolean,
    subtitle: String? = null,
    isOwned: Boolean? = false,
    canListen: Boolean = true,
    showDownloaded: Boolean = false,
    onListen: () -> Unit = {},
    onButtonClick: () -> Unit,
    copyBookingRef: () -> Unit,
    bookingRef: String?
) {
    val showSuccess = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // A downloaded booking stays playable even when canListen is false. For example,
    // canListen=false and showDownloaded=true gives true, and both false gives false. Both action
    // controls use this value.
    val listenEnabled = canListen || showDownloaded

    // A flat white card with a 1.dp light grey border instead of a shadow, inset 16.dp from its
    // parent.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Column(Modifier.padding(16.dp)) {
            // The reference row appears only when bookingRef is non-null. The 16.dp spacer below
            // it is added either way.
            bookingRef?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label column all the width left over, so the copy
                    // button stays against the end edge however long the reference is.
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = "Booking reference:",
                            style = TextStyle(
                                color = Color.Gray,
                                fontSize = 14.sp, fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.fontFamily
                            )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = it,
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.fontFamily
                            )
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The card does no copying itself. A tap only calls copyBookingRef, and the
                    // button content comes from CopyReferenceButton.
                    Button(
                        onClick = { copyBookingRef.invoke() },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.primary),
                        contentPadding = PaddingValues(10.dp, 6.dp, 10.dp, 6.dp),
                        content = CopyReferenceButton.copyButtonContent
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The image area has a fixed height of 220.dp and is clipped to 8.dp corners, so the
            // cropped image has rounded corners too. Children of the Box are drawn in order, so
            // the overlay, the badge and the title all sit on top of the image.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // Crop fills the whole 220.dp area and cuts off whatever does not fit, rather than
                // leaving empty bands.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Darkens the image so the overlaid text stays readable
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.4f))
                )
                // The badge is placed in the top-end corner of the image and shows only while the
                // booking is marked as downloaded.
                if (showDownloaded) {
                    showDownloadedBadge(
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.TopEnd)
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // The title is placed at the bottom-start of the image, 20.dp in from the sides
                // and the bottom. When title is null, no text is drawn.
                title?.let {
                    Column(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                            .align(Alignment.BottomStart)
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.fontFamily
                            )
                        )
                    }
                }
            }
            // Puts a 33.dp gap between the image and the action row.
            Spacer(modifier = Modifier.height(33.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Takes the remaining width next to the download control. A tap calls
                // onButtonClick, and only when listenEnabled is true.
                DualIconButton(
                    text = "Listen now",
                    enabled = listenEnabled,
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    trailingIcon = R.drawable.play,
                    onClick = {
                        onButtonClick()
                        scope.launch { showSuccess.value = true }
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The row can always be clicked, but onListen runs only when listenEnabled is
                // true. When it is false, a tap does nothing.
                Row(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable(onClick = {
                            if (listenEnabled) {
                                onListen()
                            }
                        }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label depends only on showDownloaded: "Remove" when true, "Download"
                    // otherwise.
                    Text(
                        text = if (showDownloaded) "Remove" else "Download",
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily,
                            color = if (listenEnabled && highlighted) ThemeColors.accent else Color.LightGray
                        )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The icon follows the same showDownloaded switch as the label (Delete or
                    // Download) and the same rule for colour.
                    Icon(
                        if (showDownloaded) Icons.Rounded.Delete else Icons.Rounded.Download,
                        "Download or delete button",
                        Modifier.size(24.dp),
                        tint = if (listenEnabled && highlighted) ThemeColors.accent else Color.LightGray
                    )
                }
            }
        }
    }
}
