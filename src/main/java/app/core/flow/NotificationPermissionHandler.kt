package app.core.flow

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.core.ui.ModalData
import profile.MyProfileRepository

class NotificationPermissionHandler(private val activity: Activity) {

    companion object {
        private const val PREF_APP_OPEN_COUNT = "app_open_count"
        private const val PREFS_NAME = "notification_prefs"
    }

    // Use lazy initialization for SharedPreferences
    val prefs: SharedPreferences by lazy {
        // Lazy, so the preferences file is opened on first use of prefs rather than at
        // construction.
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    var skipPermissionRequests = false

    private var permissionLauncher: j.d_2? = null
    private var permissionState: ExploreTitle? = null
    private var lifecycleOwner: androidx.lifecycle.x_2? = null
    var navigator: MyProfileRepository? = null
    private var permissionsGranted = false

    private var showDialog by mutableStateOf(false)
    private var dialogVisible by mutableStateOf(false)

    private val dialogConfig = ModalData(
        title = "Improve Your Audio Tour Experience",
        message = "To fully enjoy your audio tours with timely guidance, points of interest alerts, please enable notifications in the app settings.",
        confirmButtonText = "Go to Settings",
        dismissButtonText = "Not now",
        onConfirm = {
            dialogVisible = false
            resetOpenCount()
        },
        onDismiss = {
            dialogVisible = false
            resetOpenCount()
        },
        dismissOnClickOutside = false
    )

    /**
     * Both dialog buttons call this, so confirming and dismissing each restart the count from 0.
     * apply() writes in the background without blocking.
     */
    fun resetOpenCount() {
        prefs.edit().putInt(PREF_APP_OPEN_COUNT, 0).apply()
        Qf.a_2.a("App open count reset")
    }

    /**
     * Clears both dialog flags along with setting the skip flag, so a dialog already marked for
     * showing is hidden too.
     */
    fun skipPermissions() {
        Qf.a_2.a("Setting skipPermissionRequests: true")
        skipPermissionRequests = true
        showDialog = false
        dialogVisible = false
    }

    fun shouldShowDialog(): Boolean {
        val openCount = prefs.getInt(PREF_APP_OPEN_COUNT, 0)
        // A stored count of 4 or more returns true; a missing key reads as 0, so a fresh install
        // returns false.
        val shouldShow = openCount >= 4
        Qf.a_2.a("Should show dialog check: count=$openCount, frequency=${4}, result=$shouldShow")
        return shouldShow
    }
}
