/*
 * Decides whether to show a notification prompt by reading an open count kept in private shared
 * preferences, and holds the prompt's Compose state and text. shouldShowDialog answers true once
 * the count reaches 4. Both buttons of dialogConfig hide the dialog and call resetOpenCount, so
 * counting starts again from zero. skipPermissions sets skipPermissionRequests and clears both
 * dialog flags.
 */
package app.core.flow

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleCoroutineScope
import app.core.ui.ModalData
import profile.MyProfileRepository

class NotificationPermissionHandler(private val activity: Activity) {

    companion object {
        private const val PREF_APP_OPEN_COUNT = "app_open_count"
        private const val PREFS_NAME = "notification_prefs"
    }

    // Use lazy initialization for SharedPreferences
    val prefs: SharedPreferences by lazy {
        // Opened on first access of prefs rather than when the handler is constructed.
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    var skipPermissionRequests = false

    var permissionLauncher: ActivityResultLauncher<String>? = null
    var permissionState: (() -> Unit)? = null
    var lifecycleOwner: LifecycleCoroutineScope? = null
    var navigator: MyProfileRepository? = null
    var permissionsGranted = false

    /** Set when the profile sends the user to the system notification settings. */
    var openedNotificationSettings = false

    /**
     * skipPermissions clears both this flag and dialogVisible, while the dialog buttons clear only
     * dialogVisible.
     */
    val showDialog = mutableStateOf(false)
    val dialogVisible = mutableStateOf(false)

    val dialogConfig = ModalData(
        title = "Improve Your Audio Tour Experience",
        description = "To fully enjoy your audio tours with timely guidance, points of interest alerts, please enable notifications in the app settings.",
        buttonText = "Go to Settings",
        clickableText = "Not now",
        onButtonClick = {
            dialogVisible.value = false
            resetOpenCount()
        },
        onClickableTextClick = {
            dialogVisible.value = false
            resetOpenCount()
        },
        dismissOnClickOutside = false
    )

    fun resetOpenCount() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following shouldShowDialog already reads 0.
        prefs.edit().putInt(PREF_APP_OPEN_COUNT, 0).apply()
        Timber.d("App open count reset")
    }

    fun skipPermissions() {
        Timber.d("Setting skipPermissionRequests: true")
        skipPermissionRequests = true
        showDialog.value = false
        dialogVisible.value = false
    }

    fun shouldShowDialog(): Boolean {
        val openCount = prefs.getInt(PREF_APP_OPEN_COUNT, 0)
        // A missing key reads as 0; counts 0 to 3 give false, and 4 or more give true.
        val shouldShow = openCount >= 4
        Timber.d("Should show dialog check: count=$openCount, frequency=${4}, result=$shouldShow")
        return shouldShow
    }
}
