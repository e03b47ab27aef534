/*
 * Follows the same steps as the settings tap action. It clears dialogVisible, resets the open
 * count, and, for a deferred SDK start, initializes the SDK and replays the saved request and
 * callback values.
 */
package app.core.flow

import com.ralvaren.ralvaren.app.core.MainActivity
import launcher.ActivityResultHandler
import timber.log.Timber as Logger
import sdk.SdkInitializer

class SettingsOutsideAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.notificationPermissionHandler.apply {
            dialogVisible.value = false
            resetOpenCount()
        }
        val pendingInit = activity.sdkInitPending
        if (pendingInit.value) {
            val request = activity.pendingValue1?.toInt()
            val callback = activity.pendingValue2?.toInt()
            // Both saved values must be present as Ints; if not, the pending state is left as it
            // was.
            if (request != null && callback != null) {
                val key = activity.services().sdkKeyStore.read()
                // The stored key is passed when non-empty, otherwise null; init errors are logged
                // and the replay goes on regardless.
                if (key.isNotEmpty()) {
                    try {
                        SdkInitializer.init(activity, key)
                    } catch (e: Exception) {
                        Logger.e(e, "Error initializing SDK from settings outside")
                    }
                } else {
                    try {
                        SdkInitializer.init(activity, sdkKey = null)
                    } catch (e: Exception) {
                        Logger.e(e, "Error initializing SDK from settings outside")
                    }
                }
                ActivityResultHandler.handle(activity, request, callback, data = activity.sdkCallback)
                // Clearing happens after the replay, so the deferred request is not replayed again
                // by a later call.
                pendingInit.value = false
                activity.pendingValue1 = null
                activity.pendingValue2 = null
            }
        }
    }
}
