/*
 * Acts as a no-argument callback that checks whether DeeplinkHandler's activity holds fine
 * location permission and, if not, launches that activity's permissionLauncher for it. Nothing is
 * launched when the permission is already granted. The activity field is lateinit, so it must be
 * assigned before invoke runs, or the call throws.
 */
package app.core.flow

import timber.log.Timber

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class LocationPermissionRequest(private val deeplinkHandler: DeeplinkHandler) : () -> Unit {
    override fun invoke() {
		// Notification permission handling is complete, now request location
        Timber.d("Notification permission handled callback, requesting location permission")
        deeplinkHandler.apply {
            Timber.d("Requesting location permission")
            // Inside with(activity) the receiver is the activity, so this passes it as the Context
            // to checkSelfPermission.
            with(activity) {
                val fineGranted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                if (!fineGranted) {
                    Timber.d("Location permission not granted, launching request")
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.launch(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            null)
                    }
                } else {
                    Timber.d("Location permission already granted")
                }
            }
        }
    }
}
