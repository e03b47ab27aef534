package myprofile.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction

/**
 * Builds the WhatsApp modal and sends ShowModal through stateHolder; the send suspends, so this
 * must run in a coroutine.
 */
suspend fun whatsAppModal(viewModel: MyProfileViewModel) {
    // Modal callbacks are plain lambdas, so any suspending work is launched in viewModelScope
    // rather than run inline.
    val effectiveAction: () -> Unit = {
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(),
            "click_delete_account_button",
            bundleOf(
                "screen_name" to "MyProfile",
                "logged_in" to viewModel.profileState.value.isLoged
            )
        )
        viewModel.viewModelScope.launch {
            NotificationPermissionHandler(viewModel)
        }
    }

    val effectiveDismissAction: () -> Unit = {
        viewModel.viewModelScope.launch { viewModel.stateHolder.send(ProfileAction.DismissModal) }
    }
    val modal = ModalData(
        title = "Text us on WhatsApp",
        description = "Text us on WhatsApp (chat only). Available from 08:00 to 17:00 (Athens, Greece time) every day.",
        confirmText = "Text Us",
        dismissText = "Dismiss",
        onConfirm = effectiveAction,
        onDismiss = effectiveDismissAction,
    )
    viewModel.stateHolder.send(ProfileAction.ShowModal(modal))
}
