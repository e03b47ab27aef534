/*
 * A header row that toggles a list of titled sections below it. The expanded flag lives in
 * remembered local state, starts collapsed, and is reported to the caller on every tap; the caller
 * cannot set it.
 */
package app.explore.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.highlightText
import app.theme.AppFonts
import app.theme.TextBlack

/**
 * A collapsed header (its highlighted words marked) that opens to the titled groups of lines.
 */
@Composable
fun ExpandableSectionGroup(
    title: String,
    sections: List<OpeningHourSection>,
    highlightedWords: List<String>,
    onExpandChange: (Boolean) -> Unit
) {
    // Plain remember keeps the flag across recompositions but not across configuration changes or
    // leaving composition, after which the group comes back collapsed.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                expanded = !expanded
                // The flag is flipped first, so the callback receives the new value: true on the
                // tap that opens the group.
                onExpandChange(expanded)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            highlightText(fullText = title, highlights = highlightedWords)
            // The weighted spacer pushes the arrow to the row's right edge whatever the title's
            // length.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (expanded) "Collapse" else "Expand"
            )
        }
        if (expanded) {
            sections.forEach { section ->
                Text(section.title, color = TextBlack, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily, modifier = Modifier.padding(top = 12.dp))
                // Each section's title is followed by its lines in list order; a section with no
                // items shows just its title.
                section.items.forEach { Text(it, color = TextBlack, fontSize = 14.sp, fontFamily = AppFonts.fontFamily) }
            }
        }
    }
}
