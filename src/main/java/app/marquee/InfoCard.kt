/*
 * Shows a full-screen, half-transparent black overlay with a white outlined card centred on it,
 * holding an optional icon, title, description, primary button and text action. Each optional part
 * is drawn only when its argument is non-null, in a fixed top-to-bottom order, and each adds its
 * own spacer below it. The overlay click goes through a remembered listener and is switched off
 * entirely when clickable is false. The two action callbacks are attached directly to the button
 * and the text.
 */
package app.marquee

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.PrimaryButton
import app.theme.AppColors
import app.theme.AppFonts

/**
 * A centered info card with background overlay. Can be used as a substitute for e.g. no network connection being available,
 * error screen/page etc.
 *
 * @param iconRes Optional src to icon to show in card
 * @param title Optional title
 * @param description Optional description
 * @param actionOneLabel Optional action one button label
 * @param actionTwoLabel Optional action two button label
 * @param onActionOne Action one button click event
 * @param onActionTwo Action two button click event
 * @param clickable Sets clickable (default true). If false, disables the background overlay click event listener.
 * @param onClick Background overlay click event listener (triggered if clickable == true)
 */
@Composable
fun InfoCard(
    iconRes: Int? = null,
    title: String? = null,
    description: String? = null,
    actionOneLabel: String? = null,
    actionTwoLabel: String? = null,
    onActionOne: () -> Unit = {},
    onActionTwo: () -> Unit = {},
    clickable: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Kept across recompositions so the overlay's clickable keeps one interaction source; with
    // indication set to null below, a tap on the overlay shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Rebuilt only when clickable or onClick changes, so the overlay does not get a new lambda on
    // every recomposition.
    val clickListener = remember(clickable, onClick) {
        {
            // Calls onClick only while clickable is true, on top of enabled = clickable on the
            // modifier.
            if (clickable) {
                onClick()
            }
        }
    }
    // Fills the whole screen so the overlay covers everything behind it; the 0x80 alpha in the
    // ARGB colour makes it about half opaque.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(0x80000000), // Background overlay
                shape = RectangleShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = clickable,
                onClick = clickListener
            ),
        contentAlignment = Alignment.Center
    ) {
        // Spans the width minus 35dp on each side; the 0dp white border and white container leave
        // no visible outline.
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 35.dp),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.outlinedCardColors(
                containerColor = Color.White // Card background color
            ),
            elevation = CardDefaults.outlinedCardElevation(defaultElevation = 5.dp),
            border = BorderStroke(0.dp, Color.White)
        ) {
            // The 40dp side and 30dp vertical padding frame all optional sections, and every child
            // is centred horizontally.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 40.dp,
                        vertical = 30.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image has no content description, so accessibility services skip it.
                iconRes?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(55.dp)
                    )
                    // The gap belongs to the icon, so it disappears when iconRes is null instead
                    // of leaving empty space above the title.
                    Spacer(Modifier.height(20.dp))
                }
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xFF3E3E3E),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                    // Spacing follows whichever element is present: with only a title and action
                    // one, the layout is title, 10dp, button, 16dp.
                    Spacer(Modifier.height(10.dp))
                }
                // Secondary text uses the theme's secondary colour at 14sp, smaller than the 18sp
                // bold title.
                description?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = AppColors.textSecondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                    // The 32dp gap is the largest, setting the actions apart from the text above.
                    Spacer(Modifier.height(32.dp))
                }
                // Only the label decides whether the button appears; onActionOne is ignored when
                // actionOneLabel is null.
                actionOneLabel?.let {
                    PrimaryButton(
                        text = it,
                        onClick = onActionOne
                    )
                    // This 16dp spacer is drawn even when there is no second action, so it then
                    // adds bottom space inside the card.
                    Spacer(Modifier.height(16.dp))
                }
                // The second action is plain clickable text with the default click indication
                // rather than a second button, and it shows only when actionTwoLabel is non-null.
                actionTwoLabel?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onActionTwo),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xFF161616),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                }
            }
        }
    }
}
