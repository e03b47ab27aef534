/*
 * Colours every case-insensitive occurrence of the given phrases in a text and shows the result as
 * one styled Text. Matches are collected as start-end ranges, sorted by start, then walked once to
 * build an annotated string in which an earlier range wins over any later range that overlaps it.
 */
package app.core.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

@Composable
fun highlightText(
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 8.dp,
    fontSize: Int = 22,
    fontWeight: Int = 700,
    fullText: String,
    highlights: List<String>?,
    highlightColor: Color = AppColors.highlight
) {
    val lowerText = fullText.lowercase()
    // Step 1: Find all highlight positions
    val allHighlightRanges: MutableList<Pair<Int, Int>> = mutableListOf()

    highlights?.forEach { highlight ->
        val lowerHighlight = highlight.lowercase()
        // An empty highlight would match at every index without advancing
        if (lowerHighlight.isEmpty()) return@forEach
        // Searching the lowercased copy makes matching case-insensitive, while the found indices
        // are applied to the original text, so its casing is kept.
        var startIndex = lowerText.indexOf(lowerHighlight)

        while (startIndex >= 0) {
            val endIndex = startIndex + highlight.length
            allHighlightRanges.add(startIndex to endIndex)
            // Resuming after the end of the match keeps one phrase's matches from overlapping each
            // other, e.g. "aa" in "aaa" matches only at 0.
            startIndex = lowerText.indexOf(lowerHighlight, startIndex + highlight.length)
        }
    }

    // Step 2: Sort the ranges by start position
    allHighlightRanges.sortBy { it.first }

    // Step 3: Build the annotated string
    val annotatedText = buildAnnotatedString {
        var currentIndex = 0

        // Example: "Hello World" with phrases "world" and "lo w" gives ranges (3,7) and (6,11);
        // "Hel" stays plain, "lo W" is coloured, (6,11) is skipped since 6 < 7, and "orld" is
        // plain.
        for ((start, end) in allHighlightRanges) {
            // Skip ranges overlapping an already highlighted one
            if (start < currentIndex) continue
            append(fullText.substring(currentIndex, start))
            withStyle(
                SpanStyle(color = highlightColor)
            ) {
                append(fullText.substring(start, end))
            }
            currentIndex = end
        }

        // Appends the plain tail after the last highlighted range, or the whole text when nothing
        // matched.
        if (currentIndex < fullText.length) {
            append(fullText.substring(currentIndex))
        }
    }

    Text(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .padding(vertical = verticalPadding),
        text = annotatedText,
        style = TextStyle(
            color = AppColors.textPrimary,
            fontSize = fontSize.sp,
            fontWeight = FontWeight(fontWeight),
            fontFamily = AppFonts.fontFamily
        )
    )
}
