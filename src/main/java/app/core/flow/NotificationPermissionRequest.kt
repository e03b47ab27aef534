/*
 * Starts the POST_NOTIFICATIONS permission request, then hides the handler's dialog and resets its
 * open count at once, since the result reaches the launcher's callback later.
 */
package app.core.flow

import android.Manifest
import com.ralvaren.ralvaren.app.core.MainActivity

// --- PermissionHandler Callback Implementations ---
class NotificationPermissionRequest(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        activity.notificationPermissionHandler.apply {
            showDialog.value = false
            resetOpenCount()
        }
    }
}
