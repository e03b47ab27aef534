package app.core.flow

import androidx.activity.result.ActivityResultCallback
import com.ralvaren.ralvaren.app.core.MainActivity
import kotlinx.coroutines.launch
import launcher.ActivityResultHandler
import sdk.SdkInitializer
import timber.log.Timber as Logger

/**
 * Receives a permission result. Mode 0 ignores it; any other mode treats it
 * as the notification permission result.
 */
class PermissionResultCallback(
    private val activity: MainActivity,
    private val mode: Int
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val isGranted = result
        // Mode 0 returns without touching the subscription or the pending SDK request.
        if (mode != 0) {
            if (isGranted) {
                val handler = activity.notificationPermissionHandler
                // With no lifecycleOwner set, the subscription change is skipped silently.
                handler.lifecycleOwner?.let { owner ->
                    owner.launch {
                        subscribeToNotificationsCoroutine(handler)
                    }
                }
            } else {
                val handler = activity.notificationPermissionHandler
                handler.lifecycleOwner?.let { owner ->
                    owner.launch {
                        unsubscribeFromNotificationsCoroutine(handler)
                    }
                }
            }
            val pendingInit = activity.sdkInitPending
            // As in the permission card's actions, the SDK is started and the deferred request
            // replayed with its stored data. The flag and stored values are cleared only when both
            // values are present.
            if (pendingInit.value) {
                val request = activity.pendingValue1?.toInt()
                val callback = activity.pendingValue2?.toInt()
                if (request != null && callback != null) {
                    try {
                        SdkInitializer.init(activity, activity.services().sdkKeyStore.read().ifEmpty { null })
                    } catch (e: Exception) {
                        Logger.e(e, "Error initializing SDK from permission result")
                    }
                    ActivityResultHandler.handle(activity, request, callback, data = activity.sdkCallback)
                    pendingInit.value = false
                    activity.pendingValue1 = null
                    activity.pendingValue2 = null
                }
            }
        }
    }
}
