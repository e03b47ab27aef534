/*
 * Deletes the user's profile and reacts to the outcome. invoke marks the profile state as loading,
 * asks the repository for the deletion result and collects it in a new viewModelScope coroutine,
 * so invoke returns before any outcome arrives. The nested collector turns each emitted Result
 * into either a local wipe plus logout or an error toast, and it clears loading in both cases.
 */
package myprofile.ui

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import api.DataError
import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import profile.ProfileAction

class DeleteAccountCoroutine(private val viewModel: MyProfileViewModel) {

    suspend operator fun invoke() {
        // Loading is set here and cleared only by the collector, so a result flow that never emits
        // leaves loading set.
        viewModel.profileState.value = viewModel.profileState.value.copy(loading = true)
        val result = viewModel.myProfileRepository.deleteProfile()
        // Each emitted Result is handled by a collector bound to the same view model.
        viewModel.viewModelScope.launch {
            result.collect(DeleteAccountResultCollector(viewModel))
        }
    }

    // Handles the outcome of the account deletion request.
    private class DeleteAccountResultCollector(
        private val viewModel: MyProfileViewModel
    ) : FlowCollector<kotlin.Result<Void>> {
        override suspend fun emit(value: kotlin.Result<Void>) {
            when (val error = value.exceptionOrNull()) {
                null -> {
                    viewModel.viewModelScope.launch {
                        viewModel.profileState.value = viewModel.profileState.value.copy(loading = false)
                        // The cart is emptied both through saveItems and in the live cartItems
                        // value.
                        viewModel.cartRepository.saveItems(emptyList())
                        viewModel.cartRepository.cartItems.value = emptyList()
                        viewModel.clearCache()
                        // The deleted account's session goes too, and the screen returns to login.
                        viewModel.myProfileRepository.clearSession()
                        // DismissModal is sent before Logout, so the confirmation modal is closed
                        // ahead of the logout action.
                        viewModel.stateHolder.send(ProfileAction.DismissModal)
                        viewModel.stateHolder.send(ProfileAction.Logout)
                        // The event carries no parameters.
                        AnalyticsLogger.logEvent(ClioMuseApplication.getInstance(), "delete_account_result", Bundle(0))
                    }
                }
                is DataError -> {
                    // showError displays this value only if getErrorMessage returned a String;
                    // otherwise the generic toast is shown.
                    val message = AnalyticsLogger.getErrorMessage(error)
                    viewModel.viewModelScope.launch { showError(message) }
                }
                else -> {
                    // A Throwable is never a String, so this branch always ends in the generic
                    // unknown-error toast.
                    viewModel.viewModelScope.launch { showError(error) }
                }
            }
        }

        // A String is shown as the message; anything else falls back to a generic error.
        private suspend fun showError(error: Any?) {
            viewModel.profileState.value = viewModel.profileState.value.copy(loading = false)
            if (error is String) {
                viewModel.stateHolder.send(profile.ProfileAction.Error(ToastData(description = error)))
            } else {
                viewModel.stateHolder.send(profile.ProfileAction.UnknownError(ToastData(description = "An unknown error occurred. Please try again.")))
            }
        }
    }
}
