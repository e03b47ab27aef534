/*
 * Two text composables for screen tops and forms: a bold title with an optional secondary line
 * under it, and a prompt sentence whose trailing link text alone reacts to taps. Both use the app
 * font family and take their colors from the theme.
 */
package app.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.TextBlack
import app.theme.AppColors

/**
 * A screen's title, with an optional line under it. actions is taken as callers pass it; nothing is drawn for it.
 */
@Composable
fun ScreenHeader(
    modifier: Modifier = Modifier,
    title: String,
    actions: List<String>,
    subtitle: String? = null
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            style = TextStyle(color = TextBlack, fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
        )
        // With a null subtitle neither the spacer nor the second line is added, so the column
        // holds only the title.
        subtitle?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                style = TextStyle(color = AppColors.textSecondary, fontSize = 16.sp, fontFamily = AppFonts.fontFamily)
            )
        }
    }
}

/** A prompt followed by a tappable link, e.g. "Don't have an account? Sign up now". */
@Composable
fun TextLinkPrompt(
    modifier: Modifier = Modifier,
    prompt: String,
    linkText: String,
    onClick: () -> Unit
) {
    Row(modifier = modifier) {
        // The trailing space in the prompt is what separates it from the link, since the row adds
        // no spacing between the two texts.
        Text(text = "$prompt ", style = TextStyle(color = TextBlack, fontSize = 14.sp, fontFamily = AppFonts.fontFamily))
        // Only the link text is clickable, so taps on the prompt do nothing.
        Text(
            text = linkText,
            modifier = Modifier.clickable(onClick = onClick),
            style = TextStyle(color = TextBlack, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
        )
    }
}
