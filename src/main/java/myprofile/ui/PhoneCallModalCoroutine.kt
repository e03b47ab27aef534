/*
 * Shows a modal that offers to dial the configured support number, with callNumber from config
 * shown in its description. The Call button opens the system dialer and then dismisses the modal.
 * Cancel only dismisses it.
 */
package myprofile.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction

suspend fun phoneCallModalCoroutine(viewModel: MyProfileViewModel) {

    val description = "Call us at " + viewModel.myProfileRepository.getConfig().callNumber

    val modal = ModalData(
        title = "Call us",
        description = description,
        buttonText = "Call",
        clickableText = "Cancel",
        onButtonClick = {
            viewModel.viewModelScope.launch {
                // The number is read from config again when the button is tapped, not reused from
                // the description.
                val phoneNumber = viewModel.myProfileRepository.getConfig().callNumber
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from
                    // appContext rather than from an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                viewModel.appContext.startActivity(intent)
                viewModel.stateHolder.send(ProfileAction.DismissModal)
            }
        },
        onClickableTextClick = {
            viewModel.viewModelScope.launch {
                viewModel.stateHolder.send(ProfileAction.DismissModal)
            }
        }
    )

    viewModel.stateHolder.send(ProfileAction.ShowModal(modal))
}
