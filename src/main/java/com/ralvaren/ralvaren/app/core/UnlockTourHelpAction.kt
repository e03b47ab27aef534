/*
 * A no-argument callback that asks support for help unlocking a tour, then clears the warning
 * dialog.
 */
package com.ralvaren.ralvaren.app.core

class UnlockTourHelpAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.contactSupport(activity, "Hello. I have trouble unlocking my tour on the Clio Muse Tours app.\"")
        activity.warningDialog.value = null
    }
}
