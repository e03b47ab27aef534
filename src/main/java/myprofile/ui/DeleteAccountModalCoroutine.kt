/*
 * Asks the user to confirm account deletion by sending a ShowModal action. Each of the ModalData's
 * two callbacks starts a new viewModelScope coroutine: the button runs
 * DeleteAccountModalConfirmCoroutine, and the text link runs DeleteAccountModalDismissCoroutine.
 */
package myprofile.ui

import androidx.lifecycle.viewModelScope
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction

class DeleteAccountModalCoroutine(private val viewModel: MyProfileViewModel) {

    suspend operator fun invoke() {
        val modal = ModalData(
            title = "Delete Account?",
            description = "Are you sure you want to permanently delete your account? If you tap yes, you'll no longer have access to your purchased tickets and audio tours.",
            buttonText = "Yes, delete it",
            clickableText = "No, don't delete it.",
            onButtonClick = {
                viewModel.viewModelScope.launch {
                    DeleteAccountModalConfirmCoroutine(viewModel).invoke()
                }
            },
            onClickableTextClick = {
                viewModel.viewModelScope.launch {
                    DeleteAccountModalDismissCoroutine(viewModel).invoke()
                }
            }
        )

        // Only the modal is shown here, and nothing is deleted until onButtonClick fires.
        viewModel.stateHolder.send(ProfileAction.ShowModal(modal))
    }
}
