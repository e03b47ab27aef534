/*
 * Shows text clipped to four lines, with a toggle link only when the clipped text overflows, and a
 * helper that joins wrapped lines while keeping paragraph breaks. ExpandableText keeps the
 * expanded flag itself and reports each toggle to onReadMoreClick.
 */
package app.tours2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

@Composable
fun ExpandableText(
    text: String,
    expanded: Boolean = false,
    onReadMoreClick: (Boolean) -> Unit
) {
    // Seeded from expanded on first composition only; later changes to the parameter don't reset
    // it.
    var isExpanded by remember { mutableStateOf(expanded) }
    var showReadMore by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            onTextLayout = { layoutResult ->
                if (!isExpanded) {
                    // Overflow is measured only while collapsed, because expanded text has no line
                    // limit and would report no overflow, which would hide the Show Less link.
                    showReadMore = layoutResult.hasVisualOverflow
                }
            },
            maxLines = if (isExpanded) Int.MAX_VALUE else 4,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.fontFamily,
                lineHeight = 24.sp
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Stays hidden until the first layout reports overflow, so text of four lines or fewer
        // never gets the link.
        if (showReadMore) {
            ClickableText(
                text = AnnotatedString(if (isExpanded) "Show Less" else "Read More"),
                style = TextStyle(
                    color = Color(0xFFE35056),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                ),
                onClick = {
                    isExpanded = !isExpanded
                    onReadMoreClick.invoke(isExpanded)
                }
            )
        }
    }
}

/**
 * Blank-line breaks become a placeholder first, so they survive the single-newline replacement.
 * For example, "a\nb\n\nc" becomes "a\nb<<<NEWLINE>>>c", then "a b<<<NEWLINE>>>c", then "a b\nc".
 */
fun String.flattenNewlines(): String {
    return this
        .replace("\n\n", "<<<NEWLINE>>>")
        .replace("\n", " ")
        .replace("<<<NEWLINE>>>", "\n")
}
