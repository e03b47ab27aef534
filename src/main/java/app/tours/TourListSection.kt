/*
 * Supplies the lazy-list item content for a tour list, drawing one ResultItem per index without
 * reading the index.
 */
package app.tours

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ui.ResultItem

/**
 * Padding comes before height, so each ResultItem gets 400dp and its slot is 412dp tall including
 * the 12dp bottom gap.
 */
data object TourListSection {

    /* ---------- Tour Item ---------- */
    val itemsContent: @Composable LazyItemScope.(Int) -> Unit = {
        ResultItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp)
                .height(400.dp)
        )
    }
}
