package app.explore.composables

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Composable content for one overview item of the grid, looked up by index.
 */
internal class StatItemContent(val stats: List<OverviewItemModel>) {
	@Composable
	operator fun invoke(gridItemScope: LazyGridItemScope, index: Int) {
		// The index must be within stats, or IndexOutOfBoundsException is thrown.
		val stat = stats[index]
		IconLabel(icon = stat.icon, text = stat.text, textColor = stat.textColor)
	}
}
