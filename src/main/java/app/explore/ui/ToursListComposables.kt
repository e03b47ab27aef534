/*
 * Holds fixed pieces of a tours list screen as composable lambdas: spacers of set heights, a
 * two-line title, a highlighted header, a loading placeholder, a no-results message, section
 * separators and a divider. Those typed as LazyItemScope extensions fit the content parameter of a
 * lazy list's item call, while the receiverless ones can sit in any composable. Each is a
 * stateless val, so every caller shares one lambda and the using list decides their order.
 */
package app.explore.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.SectionSeparator
import app.core.ui.highlightText
import app.explore.composables.LoadingSearchResults
import app.theme.AppFonts

/**
 * Being an object, each lambda below is built once and reused on every recomposition.
 */
internal object ToursListComposables {
    
    val spacerItem50: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(50.dp))
    }

    /**
     * The embedded newline makes the title always break after "do", whatever the available width;
     * weight 700 is the standard bold weight.
     */
    val whereToGoTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = "Where do\nyou want to go?",
            style = TextStyle(
                color = Color(color = 0xFF161616),
                fontFamily = AppFonts.fontFamily,
                fontSize = 32.sp,
                fontWeight = FontWeight(weight = 700)
            )
        )
    }

    /**
     * These receiverless spacers need no LazyItemScope, so they also work inside plain layouts
     * such as a Column.
     */
    @Suppress("unused")
    val spacerItem24Content: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    @Suppress("unused")
    val spacerItem36Content: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(36.dp))
    }

    @Suppress("unused")
    val spacerItem60Content: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    val spacerItem60Alt: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    val spacerItem60Alt2: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    val spacerItem60Alt3: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    /**
     * The highlights entry marks the part of the text drawn in the highlight colour; edit the
     * wording and the highlighted term together.
     */
    val recommendedToursHeader: @Composable LazyItemScope.() -> Unit = {
        highlightText(
            fontSize = 20,
            fullText = "Recommended tours",
            highlights = listOf("tours")
        )
    }

    @Suppress("unused")
    val spacerItem16Content: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    val spacerItem96: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(96.dp))
    }
    
    val spacerItem40: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }
    
    /**
     * Calls LoadingSearchResults with no arguments, so its look comes wholly from that
     * composable's defaults.
     */
    val emptyState: @Composable LazyItemScope.() -> Unit = {
        LoadingSearchResults()
    }
    
    val spacerItem40Trailing: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }
    
    /**
     * Centring needs both parts: fillMaxWidth gives the text the full row, and TextAlign.Center
     * then centres within it; a wrap-content Text would leave alignment nothing to act on.
     */
    val noResultsText: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "No results found",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(color = 0xFF161616),
                fontFamily = AppFonts.fontFamily,
                fontSize = 22.sp,
                fontWeight = FontWeight(weight = 500)
            )
        )
    }
    
    /**
     * SectionSeparator receives its size as a Dp, here 36.dp.
     */
    val separatorItem36: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator(36.dp)
    }
    
    val separatorItem60: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator(60.dp)
    }
    
    val spacerItem24: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
    
    val separatorItem36Trailing: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator(36.dp)
    }
    
    val separatorItem36Last: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator(36.dp)
    }
    
    /**
     * Modifier order matters: width is filled first, then 16dp horizontal padding insets the line,
     * so on a 360dp row the 1dp line is 328dp long.
     */
    val fillWidthDivider: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = Color(color = 0xFFE5E5E5),
            thickness = 1.dp
        )
    }
}
