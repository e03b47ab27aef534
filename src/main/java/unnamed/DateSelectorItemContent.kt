/*
 * Draws one row of a scrollable date picker. It takes the string at the given index and compares
 * that index with the current value of selectedIndex to choose the selected or unselected styling.
 * Reading selectedIndex.value inside the composable makes the row recompose when that state
 * changes. Clicking a row launches a coroutine in the held scope that scrolls scrollState to the
 * clicked index.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DateSelectorItemContent(
    val items: List<String>,
    val itemHeightPx: Float,
    val selectedIndex: State<Int>,
    val scope: CoroutineScope,
    val scrollState: LazyListState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Selection is by position, so two rows with the same date string are still told apart,
        // and only the row at exactly selectedIndex.value is highlighted.
        val isSelected = index == selectedIndex.value

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightPx.dp)
                .background(
                    color = if (isSelected) Color(0xFFFEF3F2)
                    else Color.Transparent,
                    shape = RoundedCornerShape(25.dp)
                )
                .clickable {
                    // The class qualifier is needed because the invoke parameter also named scope
                    // is a LazyItemScope, which cannot launch coroutines; without it the call
                    // would not resolve to the held CoroutineScope.
                    this@DateSelectorItemContent.scope.launch { scrollState.scrollToItem(index) }
                },
            contentAlignment = Alignment.Center
        ) {
            val fontfamily = AppFonts.fontFamily
            Text(
                text = item,
                color = if (isSelected) Color(0xFFE35056)
                else Color(0xFFCDCDCD),
                fontSize = if (isSelected) 16.sp else 14.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                fontFamily = fontfamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
