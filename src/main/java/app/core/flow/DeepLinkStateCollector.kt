package app.core.flow

import android.widget.Toast
import belvero.BelveRoState
import com.ralvaren.ralvaren.app.core.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts on a redeemed link: one tour opens it, several open the purchases tab, an error shows its
 * toast. Each state is consumed once handled.
 */
class DeepLinkStateCollector(
    private val activity: MainActivity
) : FlowCollector<BelveRoState?> {
    override suspend fun emit(value: BelveRoState?) {
        when (value) {
            is BelveRoState.TourRedeemed -> activity.startTour(value.tourId, value.langId, activity::startActivity)
            is BelveRoState.MultipleToursRedeemed ->
                MainActivity.pendingNavigation.value = DeeplinkNavigationAction(NavDestination.EmptyDestinationC)
            is BelveRoState.Error -> Toast.makeText(activity, value.toast.description, Toast.LENGTH_LONG).show()
            is BelveRoState.UnknownError -> Toast.makeText(activity, value.toast.description, Toast.LENGTH_LONG).show()
            else -> return
        }
        activity.deepLinkViewModel.consumeEvent()
    }
}
