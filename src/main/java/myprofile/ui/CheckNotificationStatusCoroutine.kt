package myprofile.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import com.zaldelix.player.service.SimpleMediaService
import com.onesignal.OneSignal
import kotlinx.coroutines.launch

/**
 * Re-reads whether notifications are allowed and updates pushNotificationsStatus, subscribing or
 * unsubscribing only when the value changed.
 */
suspend fun checkNotificationStatusAfterSettingsReturn(viewModel: MyProfileViewModel) {
    val notificationManager = viewModel.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val areNotificationsEnabled = try {
        val deviceState = OneSignal.getDeviceState()
        val userId = deviceState?.userId

        // Without a OneSignal user id there is no channel id to look up, so the app-wide setting
        // decides.
        if (deviceState == null || userId.isNullOrEmpty()) {
            Log.d("Notifications", "deviceState o userId nulo, usando areNotificationsEnabled() general")
            notificationManager.areNotificationsEnabled()
        } else {
            // The OneSignal user id serves as the channel id; a failed lookup is treated like a
            // missing channel.
            val channel = try {
                notificationManager.getNotificationChannel(userId)
            } catch (e: Exception) {
                Log.e("Notifications", "Error obteniendo el canal de notificación", e)
                null
            }

            if (channel == null) {
                Log.d("Notifications", "Canal null para userId $userId, usando areNotificationsEnabled() general")
                notificationManager.areNotificationsEnabled()
            } else {
                Log.d("Notifications", "Canal encontrado para $userId, importancia: ${channel.importance}")
                // A channel set to IMPORTANCE_NONE counts as off even when app-wide notifications
                // are on.
                channel.importance != android.app.NotificationManager.IMPORTANCE_NONE
            }
        }
    } catch (e: Exception) {
        // Any failure while reading OneSignal state falls back to the app-wide check.
        Log.e("Notifications", "Excepción general en areNotificationsEnabled", e)
        notificationManager.areNotificationsEnabled()
    }

    // Returning from settings with no change skips the subscribe or unsubscribe call.
    if (areNotificationsEnabled != viewModel.profileState.value.pushNotificationsStatus) {
        viewModel.profileState.value = viewModel.profileState.value.copy(pushNotificationsStatus = areNotificationsEnabled)

        if (areNotificationsEnabled) {
            viewModel.viewModelScope.launch {
                PushSubscribeCoroutine(viewModel)
            }
        } else {
            viewModel.viewModelScope.launch {
                PushUnsubscribeCoroutine(viewModel)
            }
            // Turning notifications off also stops SimpleMediaService.
            viewModel.appContext.stopService(Intent(viewModel.appContext, SimpleMediaService::class.java))
        }
    }
}
