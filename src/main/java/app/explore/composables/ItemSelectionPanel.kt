/*
 * Draws a collapsible "What's included" panel from two string lists and one free-text string, and
 * draws nothing when all three are empty. A tap on the header row flips a local expanded flag and
 * reports the new value to the caller through onToggle. The body is composed only while expanded,
 * in a fixed order: inclusions, then exclusions, then mandatory items. Each sub-section, heading
 * included, appears only if its own input is non-empty.
 */
package app.explore.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.highlightText
import app.theme.AppFonts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import com.ralvaren.ralvaren.R

@Composable
fun ItemListsSection(
    mandatoryItems: String,
    includedItems: List<String>,
    excludedItems: List<String>,
    onToggle: (Boolean) -> Unit
) {
    // This guard also scopes the remembered state: if all inputs become empty, the state leaves
    // composition, so the panel starts collapsed again when data returns.
    if (includedItems.isNotEmpty() || excludedItems.isNotEmpty() || mandatoryItems.isNotEmpty()) {
        // The open/closed state lives here, not in the caller, and starts collapsed. The caller
        // only hears about changes through onToggle and cannot open or close the panel.
        var expanded by remember { mutableStateOf(false) }
        // Wrapping the callback lets the click handler call the newest onToggle passed on
        // recomposition rather than one captured earlier.
        val onToggleState by rememberUpdatedState(onToggle)

        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 30.dp, end = 30.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable {
                        // The flag is flipped before notifying, so the caller gets the new state.
                        // For example, a tap on a collapsed panel sets expanded to true and calls
                        // onToggle(true).
                        expanded = !expanded
                        onToggleState(expanded) // Notify parent about state change
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header text and the word to highlight are passed to the shared highlightText
                // helper.
                highlightText(
                    fullText = "What's included",
                    highlights = listOf("included"),
                )
                // The weighted spacer takes all leftover width in the row and pushes the arrow
                // icon to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Both the arrow and its accessibility label follow expanded: an up arrow labelled
                // "Collapse" when open, a down arrow labelled "Expand" when closed.
                Icon(
                    imageVector = if (expanded) {
                        Icons.Filled.KeyboardArrowUp
                    } else {
                        Icons.Filled.KeyboardArrowDown
                    },
                    contentDescription = if (expanded) "Collapse" else "Expand"
                )
            }

            // When collapsed, none of the sections below are composed, so none of their images or
            // text take space.
            if (expanded) {
                if (includedItems.isNotEmpty()) {
                    // Inclusions
                    Text(
                        "Inclusions", modifier = Modifier.padding(top = 8.dp, bottom = 8.dp), style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = AppFonts.fontFamily,
                            color = Color(0xFF161616),
                        )
                    )
                    // Each string gets one row, in list order. Duplicates show twice, and an 8dp
                    // gap follows every row, the last one too.
                    includedItems.forEach { item ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The drawable is forced to 16dp whatever its intrinsic size, so every
                            // bullet lines up with the text.
                            Image(
                                painter = painterResource(R.drawable.included_img),
                                contentDescription = "Included",
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp)) // Space between image and text
                            Text(
                                text = item,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = AppFonts.fontFamily,
                                    color = Color(0xFF161616),
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                if (excludedItems.isNotEmpty()) {
                    // Exclusions
                    Text(
                        "Exclusions", modifier = Modifier.padding(top = 8.dp, bottom = 8.dp), style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = AppFonts.fontFamily,
                            color = Color(0xFF161616),
                        )
                    )
                    // Same layout as the inclusions, with only the drawable and its label changed.
                    excludedItems.forEach { item ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(R.drawable.excluded_img),
                                contentDescription = "Excluded",
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp)) // Space between image and text
                            Text(
                                text = item,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = AppFonts.fontFamily,
                                    color = Color(0xFF161616),
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // mandatoryItems is one string, shown as a single text block under its heading,
                // with no bullet image and no splitting into rows.
                if (mandatoryItems.isNotEmpty()) {
                    // Mandatory Items
                    Text(
                        "Mandatory Items", modifier = Modifier.padding(top = 8.dp, bottom = 8.dp), style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = AppFonts.fontFamily,
                            color = Color(0xFF161616),
                        )
                    )
                    Text(
                        mandatoryItems,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = AppFonts.fontFamily,
                            color = Color(0xFF161616),
                        )
                    )
                }
            }
        }
    }
}
