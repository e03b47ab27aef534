/*
 * Builds a row of text tabs above a horizontally swipeable pager, with both driven by one shared
 * PagerState. Swiping changes the current page, which moves the red indicator, restyles the labels
 * and fires onTabSelected. Tapping a tab animates the pager to that page, which then takes the
 * same path. The page count always equals the number of tab names.
 */
package app.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.TabTextStyles
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabPager(
    tabsName: List<String>,
    selectedTab: Int = 0,
    onTabSelected: (Int) -> Unit = {},
    content: @Composable PagerScope.(Int) -> Unit
) {
    // The state is remembered, so selectedTab only sets the starting page, and later changes to it
    // do not move the pager.
    val state = rememberPagerState(initialPage = selectedTab)
    // This effect is keyed on the current page, so it also runs on first composition: with
    // selectedTab = 2, the callback gets 2 once before any swipe.
    LaunchedEffect(state.currentPage) {
        onTabSelected(state.currentPage)
    }
    Column {
        TabRow(tabsName = tabsName, selectedTab = state.currentPage, state)
        // weight gives this Box all the height left under the tabs. The Box draws the pager after
        // the divider, so the pager sits over it.
        Box(modifier = Modifier.weight(1f)) {
            TabRowDivider()
            HorizontalPager(
                count = tabsName.size,
                state = state,
                content = content
            )
        }
    }
}

@Composable
fun TabRow(
    tabsName: List<String>, selectedTab: Int,
    state: PagerState
) {
    val scope = rememberCoroutineScope()
    // The indicator reads the pager's current page, which matches selectedTabIndex here. That
    // index stays within tabPositions because the pager has one page per tab name.
    TabRow(
        selectedTabIndex = selectedTab,
        indicator = { tabPositions ->
            TabIndicator(
                Color.Red,
                Modifier.tabIndicatorOffset(tabPositions[state.currentPage])
            )
        },
        divider = {}) {
        tabsName.forEachIndexed { index, s ->
            val selected = state.currentPage == index
            Tab(
                selected = selected,
                onClick = { scope.launch { state.animateScrollToPage(index) } },
                modifier = Modifier.background(Color.White, RectangleShape),
                text = {
                    TabLabel(s, selected)
                }
            )
        }
    }
}

@Composable
fun TabRowDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(
                Brush.linearGradient(
                    listOf(
                        Color.Gray.copy(alpha = 0.15f),
                        Color.Yellow,
                    )
                )
            )
    )
}

@Composable
fun TabIndicator(color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(color, RectangleShape)
    )
}

@Composable
fun TabLabel(text: String, isCurrent: Boolean) {
    val style = if (isCurrent) TabTextStyles.selected else TabTextStyles.unselected
    val color = if (isCurrent) Color.Black else Color.DarkGray
    Text(text = text, color = color, style = style)
}
