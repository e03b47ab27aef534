/*
 * Holds the pieces of a scrolling discover screen as ready-made composable lambdas: a heading, a
 * search box, fixed-height spacers, and sections that each wrap a horizontal LazyRow. Each section
 * lambda passes its title, strings and one titleRow lambda to a section composable, and that row
 * draws its items through a RowItemsBuilder lambda. The per-index item lambdas size a card and
 * ignore the index they receive. Because all of them are vals of one object, each lambda is
 * created once and every caller gets the same instance, and none keeps state.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer as SpacerModifier
import app.explore.composables.destinationChips
import app.explore.composables.plainSection
import app.explore.composables.sectionWithPadding
import app.explore.composables.sectionWithViewAll
import app.explore.composables.sectionWithViewAllKey
import app.theme.AppFonts.fontFamily as TitleFontFamily

object DiscoverItems {

    /**
     * LazyItemScope is the receiver, so these lambdas can go straight into a lazy list item; the
     * newline splits the heading over two lines, and the 20dp inset matches the side padding of
     * every row below.
     */
    val whereToGoTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Where do\nyou want to go?",
            modifier = Modifier.padding(horizontal = 20.dp),
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 32.sp,
                fontWeight = FontWeight(700),
                fontFamily = TitleFontFamily,
            ),
        )
    }

    /**
     * Despite its name, this renders SearchBox, not a spacer, inset by 20dp on each side.
     */
    val spacerHeight20Item: @Composable LazyItemScope.() -> Unit = {
        SearchBox(Modifier.padding(horizontal = 20.dp))
    }

    /**
     * The 20dp content padding on both ends lines the first card up with the section titles while
     * the row still scrolls to the screen edge; with 8dp gaps, three 150dp cards span
     * 20+150+8+150+8+150 = 486dp.
     */
    val titleRowOne: @Composable () -> Unit = {
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = RowItemsBuilderA,
        )
    }

    /**
     * The row lambda goes in as content, so the section decides where the row sits under its
     * title.
     */
    val exploreAllToursFilter: @Composable LazyItemScope.() -> Unit = {
        sectionWithPadding(
            title = "Explore all tours",
            subtitle = null,
            items = listOf("all", "tours"),
            content = titleRowOne,
        )
    }

    /**
     * The Int index is ignored, so index 0 and index 9 both give the same 150x150dp chip.
     */
    val squareCardItem: @Composable LazyItemScope.(Int) -> Unit = {
        FilterChip(Modifier.width(150.dp).height(150.dp))
    }

    val titleRowTwo: @Composable () -> Unit = {
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = RowItemsBuilderB,
        )
    }

    /**
     * Arguments are positional, so their meaning follows the parameter order of
     * sectionWithViewAllKey; reordering them here changes which string lands in which slot.
     */
    val themesAndInterestsSection: @Composable LazyItemScope.() -> Unit = {
        sectionWithViewAllKey(
            "Themes and interests",
            null,
            "View all",
            NoOpAction1,
            listOf("Themes", "interests"),
            titleRowTwo,
        )
    }

    /**
     * Wider variant of the square card: 270x150dp, with the index ignored.
     */
    val wideCardItem: @Composable LazyItemScope.(Int) -> Unit = {
        FilterChip(Modifier.width(270.dp).height(150.dp))
    }

    /**
     * Renders ResultItem at 335x400dp for any index.
     */
    val squareImageItem: @Composable LazyItemScope.(Int) -> Unit = {
        ResultItem(Modifier.width(335.dp).height(400.dp).height(400.dp))
    }

    /**
     * Spacer is imported as SpacerModifier; only its 24dp height is set, so it adds vertical space
     * and no width.
     */
    val spacerHeight24Item: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(24.dp))
    }

    val titleRowThree: @Composable () -> Unit = {
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = RowItemsBuilderC,
        )
    }

    val destinationsToVisitSection: @Composable LazyItemScope.() -> Unit = {
        sectionWithViewAll(
            title = "Destinations to visit",
            subtitle = null,
            viewAllLabel = "View all",
            viewAllClickListener = NoOpAction2,
            items = listOf("visit"),
            content = titleRowThree,
        )
    }

    val spacerHeight36Item: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(36.dp))
    }

    /**
     * Unlike the other rows, this one has no top padding and no spacedBy arrangement, so its items
     * sit flush against each other and against the section header.
     */
    val emptyTitleRow: @Composable () -> Unit = {
        LazyRow(
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            content = RowItemsBuilderD,
        )
    }

    val recommendedToursSection: @Composable LazyItemScope.() -> Unit = {
        plainSection(
            title = "Recommended tours",
            subtitle = null,
            items = listOf("tours"),
            content = emptyTitleRow,
        )
    }

    /**
     * Renders SearchHeader in a 100x150dp box; padding(0.dp) adds no inset.
     */
    val destinationCardRowItem: @Composable LazyItemScope.(Int) -> Unit = {
        SearchHeader(Modifier.padding(0.dp).width(100.dp).height(150.dp))
    }

    val titleRowFour: @Composable () -> Unit = {
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = RowItemsBuilderE,
        )
    }

    /**
     * This is the only section here that passes a subtitle; destinations and selectedChip are
     * null, and the row comes from titleRowFour.
     */
    val topDestinationsSection: @Composable LazyItemScope.() -> Unit = {
        destinationChips(
            "Top destinations",
            "Discover the best destinations around the world",
            items = listOf("destinations"),
            destinations = null,
            selectedChip = null,
            onChipSelected = IntUnitCallback,
            content = titleRowFour,
        )
    }

    /**
     * Taller than squareCardItem at 150x179dp, with the index ignored.
     */
    val tourCardItem: @Composable LazyItemScope.(Int) -> Unit = {
        FilterChip(Modifier.width(150.dp).height(179.dp))
    }

    val spacerHeight60Item: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(60.dp))
    }

    val spacerHeight50Item: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(50.dp))
    }

    val spacerHeight96Item: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(96.dp))
    }

    /**
     * Same 60dp height as spacerHeight60Item, spacerHeight60Gap and spacerHeight60Last, but each
     * is its own lambda instance, so comparing them by identity tells them apart.
     */
    val spacerHeight60Tail: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(60.dp))
    }

    val spacerHeight60Gap: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(60.dp))
    }

    val spacerHeight60Last: @Composable LazyItemScope.() -> Unit = {
        SpacerModifier(Modifier.height(60.dp))
    }
}
