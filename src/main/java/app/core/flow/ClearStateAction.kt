/*
 * Hides the warning dialog by clearing its visibility flag and dropping its stored content.
 */
package app.core.flow

import com.ralvaren.ralvaren.app.core.MainActivity

class ClearStateAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.showWarningDialog.value = false
        activity.warningDialog.value = null
    }
}
