/*
 * Shows a single string that, when it is wider than the available width, keeps its beginning and
 * end and puts a run of ellipsis characters in the middle. A first subcomposition lays out the
 * full text plus one ellipsis character with no width limit and captures its TextLayoutResult. A
 * second subcomposition uses those glyph bounding boxes to build the shortened string and renders
 * it on one line. Characters are taken in whole grapheme clusters, alternating between the two
 * ends, so that combined characters are never split.
 */
package app.ui.ellipsis

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import java.text.BreakIterator

/**
 * Takes the same styling parameters as Text and forwards each of them to every Text it creates;
 * ellipsis and ellipsisCount decide the inserted run, so the defaults give three dots.
 */
@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    ellipsis: Char = '.',
    ellipsisCount: Int = 3,
) {
    // Empty text is rendered directly because the truncation path reads the bounding box at
    // text.lastIndex, which needs at least one character.
    if (text.isEmpty()) {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            style = style,
        )
    } else {
        // Written by onTextLayout while the measuring slot is measured and read right afterwards
        // in the same measure pass.
        var textLayoutResult: TextLayoutResult? = null
        val ellipsisString: String = ellipsis.toString().repeat(ellipsisCount)
        // Each break position is the end offset of a grapheme cluster. For example, "a" followed
        // by "e" with a combining accent gives ends [1, 3], so cluster lengths come from
        // differences between neighbours.
        val graphemes = BreakIterator.getCharacterInstance()
        graphemes.setText(text)
        // End offset of every grapheme cluster in the text
        val clusterEnds = mutableListOf<Int>()
        while (graphemes.next() != BreakIterator.DONE) {
            clusterEnds.add(graphemes.current())
        }
        // Needs the incoming constraints to know maxWidth before it can decide which string to
        // render.
        SubcomposeLayout(modifier = modifier) { constraints ->
            val calculateComposable = subcompose("MiddleEllipsisText_calculate") {
                // One extra ellipsis character is laid out so that its width can be read
                Text(
                    text = text + ellipsis,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    softWrap = softWrap,
                    onTextLayout = { textLayoutResult = it },
                    style = style,
                )
            }[0]
            // Unbounded constraints let the text lay out at full width, so bounding boxes beyond
            // maxWidth are still measured. This measure must come before the null check, because
            // it is what triggers onTextLayout.
            calculateComposable.measure(Constraints())
            if (textLayoutResult == null) {
                // No layout result means there is nothing to size by, so the composable takes no
                // space.
                layout(0, 0) {}
            } else {
                // The shortened string is composed in its own slot so that it is measured with the
                // real constraints.
                val finalPlaceable = subcompose(slotId = "MiddleEllipsisText_apply", content = {
                    val tLR = remember(text, ellipsisString, textLayoutResult, constraints.maxWidth) {
                        val layoutResult = textLayoutResult!!
                        // The index refers to the last character of the original text, because the
                        // extra ellipsis comes after it.
                        val lastCharBoundingBox = layoutResult.getBoundingBox(text.lastIndex)
                        val maxWidth = constraints.maxWidth
                        if (lastCharBoundingBox.right <= maxWidth) {
                            text
                        } else {
                            // text.lastIndex + 1 is the appended ellipsis character, so the run's
                            // width is one glyph times ellipsisCount.
                            val ellipsisWidth = layoutResult.getBoundingBox(text.lastIndex + 1).width * ellipsisCount
                            val maxWidthWithoutEllipsis = maxWidth - ellipsisWidth
                            var endIndex = text.lastIndex
                            var endClusterIndex = clusterEnds.lastIndex
                            var startCharacterList = mutableListOf<Char>()
                            var endCharacterList = mutableListOf<Char>()
                            var startStringWidth = 0f
                            var endStringWidth = 0f
                            var startIndex = 0
                            var startClusterIndex = 0
                            // Whole clusters are taken alternately from the start and the end while they fit
                            loop@ for (step in clusterEnds.indices) {
                                // Stops once the start and end cursors meet, so no character is
                                // taken from both sides.
                                if (startIndex >= endIndex) break
                                val startIndexBoundingBox = layoutResult.getBoundingBox(startIndex)
                                val endIndexBoundingBox = layoutResult.getBoundingBox(endIndex)
                                // The start side moves only when it is not wider than the end
                                // side, which keeps the two halves balanced. Only the first
                                // character of the cluster is checked against the budget here.
                                if (startStringWidth <= endStringWidth && (startIndexBoundingBox.width + startStringWidth + endStringWidth <= maxWidthWithoutEllipsis)) {
                                    // The first cluster begins at offset 0, so its length is
                                    // simply its end offset.
                                    val clusterLength = if (startClusterIndex == 0) {
                                        clusterEnds[startClusterIndex]
                                    } else {
                                        clusterEnds[startClusterIndex] - clusterEnds[startClusterIndex - 1]
                                    }
                                    val clusterChars = mutableListOf<Char>()
                                    for (charIndex in 0 until clusterLength) {
                                        // Any exception from indexing or a bounding-box lookup
                                        // ends the whole loop and keeps whatever has already been
                                        // committed.
                                        val failure = runCatching {
                                            clusterChars.add(text[startIndex])
                                            startStringWidth += layoutResult.getBoundingBox(startIndex).width
                                            startIndex++
                                        }.exceptionOrNull()
                                        if (failure != null) break@loop
                                    }
                                    // The cluster joins the kept prefix only if the whole cluster
                                    // fits within the budget.
                                    if (startStringWidth + endStringWidth <= maxWidthWithoutEllipsis) {
                                        startCharacterList.addAll(clusterChars)
                                        startClusterIndex++
                                    }
                                } else if (startStringWidth >= endStringWidth && endIndexBoundingBox.width + (startStringWidth + endStringWidth) <= maxWidthWithoutEllipsis) {
                                    val previousClusterIndex = endClusterIndex - 1
                                    val clusterLength = clusterEnds[endClusterIndex] - clusterEnds[previousClusterIndex]
                                    val clusterChars = mutableListOf<Char>()
                                    for (charIndex in 0 until clusterLength) {
                                        val failure = runCatching {
                                            // Characters are inserted at the front because the end
                                            // cursor moves backwards.
                                            clusterChars.add(0, text[endIndex])
                                            endStringWidth += layoutResult.getBoundingBox(endIndex).width
                                            endIndex--
                                        }.exceptionOrNull()
                                        if (failure != null) break@loop
                                    }
                                    if (startStringWidth + endStringWidth <= maxWidthWithoutEllipsis) {
                                        endCharacterList.addAll(0, clusterChars)
                                        endClusterIndex = previousClusterIndex
                                    }
                                } else {
                                    // Neither side can grow within the budget, so the result is
                                    // final.
                                    break
                                }
                            }
                            // Joins the kept prefix, the ellipsis run and the kept suffix in
                            // reading order.
                            var output = startCharacterList.joinToString(separator = "") + ellipsisString + endCharacterList.joinToString(separator = "")
                            output
                        }
                    }
                    Text(
                        text = tLR,
                        color = color,
                        fontSize = fontSize,
                        fontStyle = fontStyle,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                        letterSpacing = letterSpacing,
                        textDecoration = textDecoration,
                        textAlign = textAlign,
                        lineHeight = lineHeight,
                        softWrap = softWrap,
                        maxLines = 1,
                        onTextLayout = onTextLayout,
                        style = style,
                    )
                })[0].measure(constraints = constraints)
                // The layout takes exactly the size of the rendered single-line text and places it
                // at the origin.
                layout(finalPlaceable.width, finalPlaceable.height) {
                    finalPlaceable.place(0, 0)
                }
            }
        }
    }
}
