/*
 * Handles the push-notification switch. Each toggle logs a click event that records whether the
 * user is logged in, then shows the push notifications modal from the view model's scope.
 */
package myprofile.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import profile.MyProfileState

class PushNotificationToggleHandler(
    private val context: Context,
    private val uiState: MyProfileState,
    private val viewModel: MyProfileViewModel
) : (Boolean) -> Unit {
    /**
     * Both on and off go the same way: log the click, then launch pushNotificationsModalCoroutine.
     */
    override fun invoke(enabled: Boolean) {
        val params = bundleOf(
            "filter" to "",
            "logged_in" to uiState.isLoged
        )
        AnalyticsLogger.logEvent(context, "click_push_notification", params)
        
        // invoke is not a suspend function, so the suspend modal code runs in a coroutine tied to
        // the view model's lifetime.
        viewModel.viewModelScope.launch {
            pushNotificationsModalCoroutine(viewModel)
        }
    }
}
