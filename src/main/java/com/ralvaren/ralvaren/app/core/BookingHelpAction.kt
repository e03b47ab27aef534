/*
 * A no-argument callback that asks support for help with booking access, then clears the warning
 * dialog.
 */
package com.ralvaren.ralvaren.app.core

class BookingHelpAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.contactSupport(activity, "Hello. I have trouble accessing my booking on the Clio Muse Tours app on my device.\"")
        activity.warningDialog.value = null
    }
}
