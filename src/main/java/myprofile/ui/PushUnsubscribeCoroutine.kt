/*
 * Unsubscribes the device from push notifications and mirrors the result into the view model's
 * profile state, in the same way as the subscribe flow. invokeSuspend sets loading to true, gets a
 * flow from the repository's unsubscribe call and collects it on viewModelScope. On success,
 * pushNotificationsStatus becomes false. On failure, an Error or UnknownError toast action is sent
 * through stateHolder. Every path clears loading in a separately launched coroutine, and each
 * write copies the current state so other fields stay as they were.
 */
package myprofile.ui

import androidx.lifecycle.viewModelScope
import api.DataError
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import app.core.ui.ToastData
import kotlinx.coroutines.launch
import profile.ProfileAction
import analytics.AnalyticsLogger

internal class PushUnsubscribeCoroutine(
    private val viewModel: MyProfileViewModel
) {

    /**
     * Returns as soon as collection is launched, so the caller cannot wait for the result. Unlike
     * the subscribe call, no device identifier is passed to the repository.
     */
    suspend fun invokeSuspend() {
        // Show loading indicator
        viewModel.profileState.value = viewModel.getProfileState().copy(
            loading = true
        )

        // Unregister push notifications
        val flow = viewModel.myProfileRepository.pushNotificationUnsubscribe()

        // The collector belongs to viewModelScope, so it stops if the view model is cleared before
        // the repository emits. Each emission is handled on its own.
        viewModel.viewModelScope.launch {
            flow.collect { response ->
                response.onSuccess {
                    // Loading is cleared and the status is set to false in two successive copies.
                    // The second copy reads the state the first one wrote, so both changes remain.
                    viewModel.viewModelScope.launch {
                        viewModel.profileState.value = viewModel.getProfileState().copy(
                            loading = false
                        )

                        viewModel.profileState.value = viewModel.getProfileState().copy(
                            pushNotificationsStatus = false
                        )
                    }
                }
                    .onFailure { failureSubscribing ->
                        when (failureSubscribing) {
                            is DataError -> {
                                // The message is checked with is String below. A null or
                                // non-String result leads to the generic UnknownError toast
                                // instead of an Error toast.
                                val resultString = AnalyticsLogger.getErrorMessage(
                                    failureSubscribing
                                )

                                // stateHolder.send is called inside a launched coroutine. Loading
                                // is cleared before the action is sent, so the UI leaves the
                                // loading state before it shows the toast.
                                viewModel.viewModelScope.launch {
                                    viewModel.profileState.value = viewModel.getProfileState().copy(
                                        loading = false
                                    )

                                    // The choice of action depends only on whether a String
                                    // message was produced. Its content plays no part in the
                                    // choice.
                                    when (resultString) {
                                        is String -> {
                                            viewModel.stateHolder.send(
                                                ProfileAction.Error(
                                                    ToastData(
                                                        description = resultString
                                                    )
                                                )
                                            )
                                        }
                                        else -> {
                                            viewModel.stateHolder.send(
                                                ProfileAction.UnknownError(
                                                    ToastData(
                                                        description = "An unknown error occurred. Please try again."
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Handles failures that are not DataError. A String failure is
                                // shown as the toast text, and any other failure gets the fixed
                                // message.
                                viewModel.viewModelScope.launch {
                                    viewModel.profileState.value = viewModel.getProfileState().copy(
                                        loading = false
                                    )

                                    when (failureSubscribing) {
                                        is String -> {
                                            viewModel.stateHolder.send(
                                                ProfileAction.Error(
                                                    ToastData(
                                                        description = failureSubscribing
                                                    )
                                                )
                                            )
                                        }
                                        else -> {
                                            viewModel.stateHolder.send(
                                                ProfileAction.UnknownError(
                                                    ToastData(
                                                        description = "An unknown error occurred. Please try again."
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }
}
