/*
 * Keeps a notification permission handler and an enabled flag; activity is only a constructor
 * parameter.
 */
package app.core.flow

import android.app.Activity

class NotificationPermissionLauncher(
    activity: Activity,
    private val notificationPermissionHandler: NotificationPermissionHandler,
    private val enabled: Boolean
)
