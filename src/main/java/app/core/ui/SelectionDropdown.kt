/*
 * Renders a tappable field with an optional bold label above it, showing either a loading spinner
 * or the current value, and opens a menu of choices beneath it. The caller owns the selection: the
 * field keeps only its open/closed flag, reports each pick through onItemSelected, and shows
 * whatever selectedValue is passed back in. The menu lists are rebuilt only when the selected
 * value or the options change.
 */
package app.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import app.theme.AppFonts

/**
 * A labeled dropdown field. The menu lists the selected value first, followed by the options;
 * choosing the currently selected value again reports null.
 */
@Composable
fun DropdownField(
    label: String? = null,
    selectedValue: String? = null,
    enabled: Boolean = true,
    options: List<String>? = null,
    placeholder: String? = null,
    onItemSelected: (String?) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // Local open/closed flag: the field click toggles it, and both dismissing the menu and picking
    // an item set it to false.
    var expanded by remember { mutableStateOf(false) }

    // Keyed on selectedValue and options, so the list is rebuilt only when either changes. For
    // example, selected "B" with options ["A", "C"] gives ["B", "A", "C"]. If the options also
    // contain "B", it is listed twice. With both null the list is empty and the menu opens with no
    // items.
    val items = remember(selectedValue, options) {
        val list = ArrayList<String>()
        if (selectedValue != null) {
            list.add(selectedValue)
        }
        if (options != null) {
            list.addAll(options)
        }
        list
    }

    Column(modifier = modifier) {
        // When label is null, both the text and its 8dp spacer are left out, so the field starts
        // at the top of the column.
        label?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFonts.fontFamily
                )
            )
            Spacer(Modifier.height(8.dp))
        }

        // Clicks are ignored while disabled or loading, so the menu cannot be opened then; a menu
        // that is already open is not closed by this.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFCDCDCD), RoundedCornerShape(8.dp))
                .clickable(enabled = enabled && !isLoading) { expanded = !expanded }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While loading, the value and placeholder are replaced by a spinner and fixed
                // text, but the arrow icon is still drawn.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color(0xFFE35056),
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                    // The weight(1f) takes all remaining row width, which pushes the arrow icon to
                    // the right edge in both branches.
                    Text(
                        text = "Loading...",
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            color = Color(0xFF161616),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                } else {
                    // The selected value, else the placeholder; the field is blank only when both
                    // are null.
                    Text(
                        text = selectedValue ?: placeholder ?: "",
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            color = Color(0xFF161616),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                }

                // Dropdown Icon
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFFCDCDCD)
                )
            }

            // Placed inside the field's Box, so the menu is anchored to the field rather than to
            // the label column.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = modifier
            ) {
                // Picking the entry equal to selectedValue reports null, and any other entry
                // reports itself. With "B" selected, tapping "B" sends null and tapping "A" sends
                // "A". The menu closes after either choice. If "B" is listed twice, both copies
                // send null.
                items.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                                style = TextStyle(
                                    color = Color(0xFF161616),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = AppFonts.fontFamily
                                )
                            )
                        },
                        onClick = {
                            onItemSelected(if (option == selectedValue) null else option)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}
