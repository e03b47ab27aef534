/*
 * Shows a modal explaining that notifications are turned on or off in the device settings. Open
 * sends OpenNotificationsSettings and leaves the modal showing, while Cancel sends DismissModal.
 * Each button launches its own coroutine in viewModelScope, so this function returns once
 * ShowModal is sent.
 */
package myprofile.ui

import androidx.lifecycle.viewModelScope
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction

suspend fun pushNotificationsModalCoroutine(viewModel: MyProfileViewModel) {

    val modal = ModalData(
        title = "Open Settings",
        description = "To enable or disable notifications for this app, you must do so from your device's settings.",
        buttonText = "Open",
        clickableText = "Cancel",
        onButtonClick = {
            viewModel.viewModelScope.launch {
                viewModel.stateHolder.send(ProfileAction.OpenNotificationsSettings)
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
