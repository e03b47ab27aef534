/*
 * Holds ready-made lazy list item lambdas for the cart: a checkout heading, a centered empty-cart
 * message and fixed-height vertical gaps. Each value is a composable extension on LazyItemScope,
 * so a caller can pass it straight as item content. The lambdas capture no state, and each
 * property is set once on the object, so the same instance is returned on every read.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.highlightText
import app.theme.AppFonts

object CartComposables {

    /**
     * Only the word Checkout is passed as a highlight, drawn in the given color at font size 30.
     */
    val checkoutButtonItem: @Composable LazyItemScope.() -> Unit = {
        highlightText(
            fullText = "Checkout now",
            highlights = listOf("Checkout"),
            highlightColor = Color(0xFFE35056),
            fontSize = 30
        )
    }

    val spacer48Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.Companion.height(48.dp))
    }

    val spacer48AltItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.Companion.height(48.dp))
    }

    /**
     * The text fills the full width inside 16 dp padding, and center alignment keeps the message
     * in the middle of the row.
     */
    val emptyCartTextItem: @Composable LazyItemScope.() -> Unit = {
        val fontSize = 20.sp
        val textStyle =
            TextStyle(color = Color.Black, fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = AppFonts.fontFamily)
        Text(
            text = "The cart is empty.",
            modifier = Modifier.Companion.fillMaxWidth(1f).padding(16.dp),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }

/**
 * Like the 48 dp pair, the two 30 dp spacers render identical gaps.
 */
val spacer30Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.Companion.height(30.dp))
}

val spacer30AltItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.Companion.height(30.dp))
}

val spacer58Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.Companion.height(58.dp))
}

val spacer44Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.Companion.height(44.dp))
}
}
