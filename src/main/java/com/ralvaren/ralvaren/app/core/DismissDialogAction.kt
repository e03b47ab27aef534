/*
 * A no-argument callback that hides the warning card by clearing warningDialog.
 */
package com.ralvaren.ralvaren.app.core

class DismissDialogAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.warningDialog.value = null
    }
}
