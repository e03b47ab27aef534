/*
 * Shows a force-update dialog by sending a dialog event. The dialog's button opens the store
 * through OpenStoreAction, and clicking outside the dialog does not dismiss it.
 */
package splash

import app.core.ui.ModalData
import splash.ViewEvent.ViewEventDialog
import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel

internal suspend fun SplashViewModel.forceUpdateCoroutine(
    title: String,
    message: String,
    actionLabel: String,
) {
    navigationEvents.send(
        ViewEventDialog(
            modal = ModalData(
                title = title,
                description = message,
                buttonText = actionLabel,
                onButtonClick = OpenStoreAction(this),
                dismissOnClickOutside = false
            )
        )
    )
}
