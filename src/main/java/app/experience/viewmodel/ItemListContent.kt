/*
 * Adds one lazy list item showing InterestPointsRow for the whole item list, with its second
 * argument always false.
 */
package app.experience.viewmodel

import androidx.compose.foundation.lazy.LazyListScope
import app.experience.ui2.InterestPointsRow
import com.zaldelix.feature.experience.domain.model.Item

fun LazyListScope.ItemListContent(items: List<Item>) {
    item {
        InterestPointsRow(items, false)
    }
}
