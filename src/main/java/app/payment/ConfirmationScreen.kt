/*
 * Renders the screen shown after a completed purchase: an illustration, a highlighted "Thank you"
 * heading, the booking number and a success message, then two navigation controls. Both controls
 * go through an optional AppNavigator to a HomeScreen route, one built from "purchases" and one
 * from an empty argument, each using NoOpNavOptionsBuilder. Their click handlers are remembered
 * with the navigator as key, so they are rebuilt only when a different navigator is passed in.
 * When no navigator is given the layout still draws, but the safe calls skip every navigation.
 */
package app.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.di.AppNavigator
import app.navigation.di.NoOpNavOptionsBuilder
import app.navigation.screens.HomeScreen
import app.theme.AppFonts
import app.core.ui.highlightText

private object NoOpAction : Function0<Unit> {
    override fun invoke() { /* intentional no-op */ }
}

/**
 * Implements Function0<Unit> so an instance can be passed directly wherever a () -> Unit click
 * handler is expected, such as Button's onClick. It holds the navigator it was built with, so
 * following a changed navigator needs a new instance, which the remember key further down
 * provides.
 */
private class ViewPurchaseAction(
    private val navigator: AppNavigator?
) : Function0<Unit> {
    override fun invoke() {
        // With a null navigator the safe call turns a tap into nothing at all rather than an
        // exception.
        navigator?.navigate(HomeScreen.createRoute("purchases"), NoOpNavOptionsBuilder)
    }
}

/**
 * The booking number is display text only and is never parsed or checked, so an empty string
 * leaves the bold span empty under its label. navigator defaults to null, so the screen can be
 * composed without navigation wired up.
 */
@Composable
fun BookingConfirmation(bookingNumber: String, navigator: AppNavigator? = null) {
    // The outer column fills the screen on a white background, stacks children from the top and
    // centres each one horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(60.dp))
        // The image comes from a numeric resource id rather than an R reference, and is stretched
        // to full width at a fixed 330dp height.
        Image(
            painter = painterResource(id = 2131230978),
            contentDescription = "Thank You Illustration",
            modifier = Modifier.height(330.dp).fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(40.dp))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Thank you text with highlighted effect
            highlightText(
                fullText = "Thank you",
                highlights = listOf("Thank"),
                fontSize = 32
            )

            Spacer(modifier = Modifier.height(15.dp))

            // Booking numbers section
            Text(
                text = buildAnnotatedString {
                    // The trailing newline puts the booking number on its own line beneath the
                    // label.
                    append("Booking number(s):\n")
                    // This span overrides the light grey colour of the TextStyle below, so only
                    // the booking number shows bold and black while the label stays grey.
                    withStyle(
                        style = SpanStyle(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(bookingNumber)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFFCDCDCD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AppFonts.fontFamily
                )
            )

            Spacer(modifier = Modifier.height(29.dp))

            // Success message
            Text(
                text = "Hooray, your purchase was completed successfully!",
                modifier = Modifier.padding(horizontal = 65.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFonts.fontFamily
                )
            )
        }

        Spacer(modifier = Modifier.height(40.dp))

        // In the button's modifier chain the first padding comes before background and border, so
        // those 30dp on each side stay unpainted. The 25dp corner radius is half the 50dp height,
        // which gives fully rounded ends. The inner padding and wrapContentHeight then inset the
        // label and centre it vertically.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keyed on navigator, this keeps the same action until the navigator changes. The
            // button therefore does not receive a new handler on every recomposition.
            val viewPurchase = remember(navigator) { ViewPurchaseAction(navigator) }

            // View Purchase button
            Button(
                onClick = viewPurchase,
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .width(315.dp)
                    .height(50.dp)
                    .background(Color.Black, RoundedCornerShape(25.dp))
                    .border(BorderStroke(1.dp, Color.Black), RoundedCornerShape(25.dp))
                    .padding(horizontal = 30.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Black,
                    contentColor = Color.White
                )
            ) {
                // The label also carries viewPurchase as its own clickable, so the same handler is
                // reached from the text and from the button surface.
                Text(
                    text = "View Purchase",
                    modifier = Modifier.clickable(onClick = viewPurchase),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // Same keyed-remember pattern as viewPurchase, written as an inline lambda; it passes
            // an empty string to createRoute instead of "purchases" and does nothing when the
            // navigator is null.
            val returnHome = remember<() -> Unit>(navigator) {
                { navigator?.navigate(HomeScreen.createRoute(""), NoOpNavOptionsBuilder) }
            }

            // Return to home page link
            Text(
                text = "Return to home page",
                modifier = Modifier.clickable(onClick = returnHome),
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AppFonts.fontFamily,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }

    Spacer(modifier = Modifier.height(40.dp))
}
