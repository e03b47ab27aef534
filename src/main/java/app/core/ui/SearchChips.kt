/*
 * Shows a horizontally scrolling row of selectable pill chips for destination countries.
 * countryChipRow drops entries whose name is null or not made only of letters and spaces, keeps
 * the chosen name in remembered state, and renders each remaining entry through filterChip; a tap
 * updates that state and reports the entry's position in the unfiltered list.
 */
package app.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import app.theme.AppFonts

/**
 * Accepts one or more ASCII letters or whitespace and nothing else: "New Zealand" passes, while an
 * empty name, digits, hyphens or apostrophes fail.
 */
val lettersOnlyPattern = Regex("^[a-zA-Z\\s]+$")

@Composable
fun filterChip(name: String, selected: Boolean, onClick: () -> Unit) {
    // Selected chips get a filled red background with white text and a matching red border;
    // unselected ones use yellow with black text and a grey border.
    val backgroundColor = if (selected)
        Color(0xFFE35056)
    else
        Color.Yellow

    val textColor = if (selected)
        Color.White
    else
        Color.Black

    val border = BorderStroke(
        width = 1.dp, color =
            Color(if (selected) 0xFFE35056 else 0xFFCDCDCD)
    )
    Box(
        modifier = Modifier
            .height(40.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(25.dp)
            )
            .border(border, shape = RoundedCornerShape(25.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = name,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.Center),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                color = textColor,
                fontFamily = AppFonts.fontFamily
            )
        )
    }

}

@Composable
fun countryChipRow(
    countries: List<Destinations>,
    selectedName: String? = null,
    onChipSelected: (Int) -> Unit
) {
    // Seeded from selectedName only on first composition; afterwards only chip taps change it, so
    // later changes to the argument are not picked up.
    val selectedCountry = remember { mutableStateOf(selectedName) }

    // Keep only countries whose name contains nothing but letters and spaces
    val filteredCountries = countries.filter { country ->
        val name = country.name
        name?.let { lettersOnlyPattern.matches(it) } ?: false
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(1f),
        contentPadding = PaddingValues(horizontal = 20.dp)
    ) {
        items(filteredCountries) { country ->
            filterChip(
                name = country.name ?: "",
                selected = country.name == selectedCountry.value,
                onClick = {
                    selectedCountry.value = country.name
                    onChipSelected(countries.indexOf(country))
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
