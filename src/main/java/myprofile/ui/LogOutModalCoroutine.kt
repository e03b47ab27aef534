/*
 * Asks the user to confirm signing out by sending a ShowModal action. Its button launches
 * LogOutModalConfirmCoroutine and its text link launches LogOutModalDismissCoroutine, each in a
 * new viewModelScope coroutine.
 */
package myprofile.ui

import androidx.lifecycle.viewModelScope
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction

class LogOutModalCoroutine(private val viewModel: MyProfileViewModel) {

    suspend operator fun invoke() {
        val modal = ModalData(
            title = "Sign out",
            description = "Are you sure you want to sign out?",
            buttonText = "Sign out",
            clickableText = "Cancel",
            onButtonClick = {
                viewModel.viewModelScope.launch {
                    LogOutModalConfirmCoroutine(viewModel).invoke()
                }
            },
            onClickableTextClick = {
                viewModel.viewModelScope.launch {
                    LogOutModalDismissCoroutine(viewModel).invoke()
                }
            }
        )

        // Sending the modal is all this does, and sign-out waits for the button callback.
        viewModel.stateHolder.send(ProfileAction.ShowModal(modal))
    }
}
