/*
 * Renders a modal-style prompt: a half-transparent black layer filling the space it is given, with
 * a white outlined card centred on it. The icon, title, subtitle, button and link each appear only
 * when their argument is non-null, always in that order, and each is followed by its own spacer.
 * The button and link callbacks are wrapped in ButtonClickAction and ClickableTextAction,
 * remembered per callback, while taps on the dim layer go to onCardClick. No state is kept beyond
 * the remembered interaction sources and wrappers.
 */
package app.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import app.theme.AppColors
import app.theme.AppFonts

object InfoCard {

    /**
     * Only onButtonClick and onClickableTextClick are required. Every content parameter defaults
     * to null, so callers choose which parts appear. onCardClick defaults to NoOpAction, so taps
     * on the overlay do nothing unless a handler is passed.
     */
    @Composable
    fun Show(
        @DrawableRes iconRes: Int? = null,
        iconSize: Dp? = 55.dp,
        title: String? = null,
        subtitle: String? = null,
        buttonText: String? = null,
        linkText: String? = null,
        onButtonClick: () -> Unit,
        onClickableTextClick: () -> Unit,
        enabled: Boolean = true,
        onCardClick: () -> Unit = NoOpAction
    ) {
        // Remembered so the same source survives recompositions. Together with indication = null
        // below, the overlay shows no ripple or press feedback when tapped.
        val interactionSource = remember { MutableInteractionSource() }
        // Dimmed full-screen overlay; taps on it reach onCardClick only while enabled.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled
                ) {
                    if (enabled) onCardClick()
                },
            contentAlignment = Alignment.Center
        ) {
            // The 35dp horizontal padding keeps the card narrower than the overlay, so the dim
            // layer stays visible on both sides. The zero-width white border matches the
            // container, so no outline shows.
            OutlinedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 35.dp),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.outlinedCardColors(containerColor = Color.White),
                elevation = CardDefaults.outlinedCardElevation(defaultElevation = 5.dp),
                border = BorderStroke(0.dp, Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp, vertical = 30.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (iconRes != null) {
                        // A null content description marks the icon as decorative, so
                        // accessibility services skip it.
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize ?: 55.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    if (title != null) {
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = Color(0xFF3E3E3E),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = AppFonts.fontFamily
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = AppColors.textSecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = AppFonts.fontFamily
                            )
                        )
                        // Each gap belongs to the item above it, not the one below. With only a
                        // title and a button, the column reads title, 10dp, button, 16dp, and that
                        // last gap adds to the 30dp bottom padding.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                    if (buttonText != null) {
                        // The button is always created enabled, because the enabled parameter only
                        // controls the overlay click. Keying remember on the callback rebuilds the
                        // wrapper only when a different lambda arrives, so PrimaryButton gets the
                        // same object across recompositions.
                        PrimaryButton(
                            text = buttonText,
                            enabled = true,
                            onClick = remember(onButtonClick) { ButtonClickAction(onButtonClick) }
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    if (linkText != null) {
                        // The whole full-width row holding the link text responds to taps, again
                        // without a ripple. Its wrapper is cached per callback in the same way as
                        // the button's.
                        Text(
                            text = linkText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = remember(onClickableTextClick) {
                                        ClickableTextAction(onClickableTextClick)
                                    }
                                ),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = Color(0xFF161616),
                                fontSize = 16.sp,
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
