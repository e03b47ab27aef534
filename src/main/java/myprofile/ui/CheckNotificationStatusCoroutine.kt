/*
 * Keeps the stored push-notification flag in line with the system setting after the user returns
 * from settings. When the flag changes, it launches the matching subscribe or unsubscribe
 * coroutine in the view model's scope.
 */
package myprofile.ui

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch

suspend fun checkNotificationStatusAfterSettingsReturn(viewModel: MyProfileViewModel) {
    val notificationManager = viewModel.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val areNotificationsEnabled = notificationManager.areNotificationsEnabled()

    // Nothing happens when the system value already matches the state, so returning again without
    // a change neither resubscribes nor unsubscribes.
    if (areNotificationsEnabled != viewModel.profileState.value.pushNotificationsStatus) {
        viewModel.profileState.value = viewModel.profileState.value.copy(pushNotificationsStatus = areNotificationsEnabled)

        if (areNotificationsEnabled) {
            viewModel.viewModelScope.launch {
                PushSubscribeCoroutine(viewModel).invokeSuspend()
            }
        } else {
            viewModel.viewModelScope.launch {
                PushUnsubscribeCoroutine(viewModel).invokeSuspend()
            }
        }
    }
}
