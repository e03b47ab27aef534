/*
 * Behaves like DismissDialogAction: it clears warningDialog, so the warning card goes away.
 */
package com.ralvaren.ralvaren.app.core

class DismissSecondaryDialogAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.warningDialog.value = null
    }
}
