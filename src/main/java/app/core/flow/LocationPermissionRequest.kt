package app.core.flow

import android.Manifest
import android.content.pm.PackageManager

/**
 * Runs once notification permission handling is done. Fine location is requested only when it is
 * not already granted, and a granted state is just logged.
 */
class LocationPermissionRequest(private val deeplinkHandler: DeeplinkHandler) : () -> Unit {
    override fun invoke() {
		// Notification permission handling is complete, now request location
        Qf.a_2.a.a("Notification permission handled callback, requesting location permission")
        deeplinkHandler.apply {
            Qf.a_2.a.a("Requesting location permission")
            with(activity) {
                val fineGranted = D1.a_2.a(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                if (!fineGranted) {
                    Qf.a_2.a.a("Location permission not granted, launching request")
                    if (D1.a_2.a(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED) {
                        // The grant result is delivered to the launcher's registered callback, not
                        // returned here.
                        permissionLauncher.launch(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            null)
                    }
                } else {
                    Qf.a_2.a.a("Location permission already granted")
                }
            }
        }
    }
}
