/*
 * Renders a selection field driven by a DropdownController and the menu of choices it opens. The
 * field collects the controller's label and selectedIndex flows and shows the title that
 * titleProvider gives for the current index. A click on the field sets local remembered state that
 * opens a DropdownMenu listing every controller item. Picking a row passes its index to
 * controller.onContent and closes the menu, and the field shows the new choice only once
 * selectedIndex emits it. Each menu row is drawn by dropdown, which bolds and ticks the row that
 * matches the index.
 */
package app.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.appColors

val DropdownWidth = 280.dp
/**
 * Serves as the minimum height of each menu row and as the unit for the menu's height cap.
 */
val DropdownHeight = 48.dp

@Composable
fun dropdownItem(
    controller: DropdownController,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Until the flows emit, the label is null, so no label line is drawn, and index 0 is treated
    // as selected.
    val label by controller.label.collectAsState(null)
    val idx by controller.selectedIndex.collectAsState(0)
    val items = controller.items

    // a lone item that may not be changed disables the field and hides the arrow
    val single = items.size == 1 && controller.disableSingleItem
    // The caller's expanded flag gates the field too, so with expanded false even a multi-item
    // list cannot be clicked and its text takes the disabled colour.
    val isEnabled = expanded && !single

    // Open state of the menu; only a click on the field sets it, and only a dismiss or a picked
    // row clears it.
    var localSelected by remember { mutableStateOf(false) }
    val displayText = controller.titleProvider.titleOf(idx)
    val interactionSource = remember { MutableInteractionSource() }

    val textColor = if (isEnabled) {
        MaterialTheme.appColors.text
    } else {
        // The disabled colour is the default text-field label colour with enabled and error both
        // false.
        TextFieldDefaults.textFieldColors().labelColor(false, false, interactionSource).value
    }

    val inputModeManager = LocalInputModeManager.current

    Box(
        modifier = modifier
            .wrapContentSize(Alignment.TopStart)
            .background(MaterialTheme.appColors.background, RectangleShape),
    ) {
        // dropdown parent; only focusable when not in touch mode
        Box(
            modifier = Modifier
                .focusProperties { canFocus = inputModeManager.inputMode != InputMode.Touch }
                .clickable(
                    enabled = isEnabled,
                    onClickLabel = stringResource(2131952165),
                    onClick = { localSelected = true },
                ),
        ) {
            // The compact layout draws no label, and its arrow uses the theme icon colour rather
            // than textColor, so the arrow does not dim when the field is disabled.
            if (controller.compact) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = displayText, color = textColor)
                    if (!single) {
                        Icon(
                            painter = painterResource(2131231269),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.appColors.icon,
                        )
                    }
                }
            } else {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 8.dp)) {
                        // The label is a string resource id, resolved on each composition.
                        label?.let { DropdownLabel(stringResource(it), enabled = isEnabled) }
                        Row(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            Text(text = displayText, color = textColor)
                        }
                    }
                    if (!single) {
                        // The arrow column is centred against the label-and-text column, whatever
                        // that column's height.
                        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                            Icon(
                                painter = painterResource(2131231269),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = textColor,
                            )
                        }
                    }
                }
            }
        }

        // The menu cap is DropdownHeight * 8.9, so 48dp * 8.9 = 427.2dp: eight full rows and part
        // of a ninth before the menu has to scroll.
        DropdownMenu(
            expanded = localSelected,
            onDismissRequest = { localSelected = false },
            modifier = Modifier
                .background(MaterialTheme.appColors.background, RectangleShape)
                .width(DropdownWidth)
                .sizeIn(maxHeight = DropdownHeight * 8.9f),
        ) {
            // build items
            items.forEachIndexed { i, it ->
                dropdown(
                    displayValue = it,
                    selected = i == idx,
                    color = textColor,
                    onClick = {
                        controller.onContent(i)
                        localSelected = false
                    },
                )
            }
        }
    }
}

@Composable
fun dropdown(
    displayValue: String,
    selected: Boolean,
    color: Color,
    onClick: () -> Unit = {},
) {
    // The whole full-width row takes the click, and its height is never less than DropdownHeight.
    Row(
        modifier = Modifier.fillMaxWidth()
            .sizeIn(minHeight = DropdownHeight)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val fw = if (selected) FontWeight.Bold else FontWeight.Normal
        Text(
            text = displayValue,
            modifier = Modifier.padding(start = 13.dp).fillMaxWidth(0.8f),
            color = if (selected) MaterialTheme.colors.primary else color,
            fontWeight = fw,
        )
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary,
            )
        }
    }
}
