/*
 * Sends the user to this app's notification settings screen, then hides the permission dialog and
 * resets its open count.
 */
package app.core.flow

import android.content.Intent
import android.provider.Settings
import com.ralvaren.ralvaren.app.core.MainActivity
import timber.log.Timber as Logger

class OpenNotificationSettingsAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.notificationPermissionHandler.apply {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            }
            // If no activity can handle the settings intent, nothing is launched, but the dialog
            // is still hidden below.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, 100)
            }
            dialogVisible.value = false
            resetOpenCount()
        }
        val pendingInit = activity.sdkInitPending
        // With a pending SDK start and both stored values, only a log line is written; the flag
        // and values stay set.
        if (pendingInit.value) {
            val request = activity.pendingValue1?.toInt()
            val callback = activity.pendingValue2?.toInt()
            if (request != null && callback != null) {
                Logger.i("Will proceed to SDK after returning from settings")
            }
        }
    }
}
