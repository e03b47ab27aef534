/*
 * Handles a click on a tour item by logging a click_item event and a screen_view event, then
 * selecting the clicked item in the view model if it is not already current. Both events read the
 * item and tour from tourState at click time, so tour_item_id is the item current there, which may
 * differ from the one clicked.
 */
package app.map.viewmodel

import analytics.AnalyticsLogger
import com.ralvaren.ralvaren.app.ClioMuseApplication
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.zaldelix.feature.experience.domain.model.Item
import kotlinx.coroutines.launch
import map.MapState

internal class ItemClickTracker(
    private val tourState: MapState,
    private val viewModel: MapViewModel
) : Function1<Item?, Unit> {
    override fun invoke(item: Item?) {
        // When no item or tour is set, the missing fields go into each bundle as null values.
        val currentItem = tourState.currentItem
        val tour = tourState.tour
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(), "click_item",
            bundleOf(
                Pair("tour_item_id", currentItem?.id),
                Pair("lang_id", tour?.langId),
                Pair("tour_id", tour?.id),
            )
        )
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(), "screen_view",
            bundleOf(
                Pair("screen_name", "in_item_page"),
                Pair("lang_id", tour?.langId),
                Pair("tour_id", tour?.id),
                Pair("tour_name", tour?.name),
                Pair("tour_item_id", currentItem?.id),
                Pair("tour_item_name", currentItem?.name)
            )
        )
        // Null clicks and clicks on the current item still log both events but launch no
        // selection; the check reads viewModel.state, not tourState.
        item?.let { onValue ->
            if (viewModel.state.currentItem?.id != onValue.id) {
                // Selection runs as a coroutine in viewModelScope, so the click returns before it
                // finishes, and the work ends if the view model is cleared.
                viewModel.viewModelScope.launch {
                    SelectItemCoroutine(viewModel, onValue, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
