/*
 * Builds a WhatsApp help modal and sends it to the view model's state holder. Its button starts
 * the WhatsApp help launcher, and its clickable text sends a dismiss action.
 */
package myprofile.ui

import androidx.lifecycle.viewModelScope
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction

suspend fun whatsAppModal(viewModel: MyProfileViewModel) {
    // Modal callbacks are plain lambdas, so each one launches its own coroutine to run suspend
    // code.
    val effectiveAction: () -> Unit = {
        viewModel.viewModelScope.launch {
            WhatsAppHelpLauncher(viewModel).invokeSuspend()
        }
    }

    val effectiveDismissAction: () -> Unit = {
        viewModel.viewModelScope.launch { viewModel.stateHolder.send(ProfileAction.DismissModal) }
    }
    val modal = ModalData(
        title = "Text us on WhatsApp",
        description = "Text us on WhatsApp (chat only). Available from 08:00 to 17:00 (Athens, Greece time) every day.",
        buttonText = "Text Us",
        clickableText = "Dismiss",
        onButtonClick = effectiveAction,
        onClickableTextClick = effectiveDismissAction,
    )
    viewModel.stateHolder.send(ProfileAction.ShowModal(modal))
}
