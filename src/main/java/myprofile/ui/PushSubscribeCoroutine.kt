/*
 * Subscribes the device to push notifications through the profile repository and shows the outcome
 * in the view model's profile state. invokeSuspend sets loading to true, passes the OneSignal user
 * id to the repository to get a flow, and collects that flow on viewModelScope. Each emitted
 * result either sets pushNotificationsStatus to true or sends an error action through stateHolder.
 * Every branch clears loading in its own launched coroutine. All writes read the current state
 * through getProfileState and copy it, so fields other than the one being changed are kept.
 */
package myprofile.ui

import androidx.lifecycle.viewModelScope
import api.DataError
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import com.onesignal.OneSignal
import app.core.ui.ToastData
import kotlinx.coroutines.launch
import profile.ProfileAction
import analytics.AnalyticsLogger

/**
 * Holds no state of its own; every read and write goes through the view model passed in, so
 * several instances act on the same profile state.
 */
internal class PushSubscribeCoroutine(
    private val viewModel: MyProfileViewModel
) {

    /**
     * Returns as soon as collection is launched, so the result arrives later on viewModelScope. A
     * null OneSignal user id is sent as an empty string, not skipped.
     */
    suspend fun invokeSuspend() {
        // Show loading indicator
        viewModel.profileState.value = viewModel.getProfileState().copy(
            loading = true
        )

        // Register the push subscription ID
        val flow = viewModel.myProfileRepository.pushNotificationSubscribe(
            OneSignal.getDeviceState()?.userId.orEmpty()
        )

        // The collector is a child of viewModelScope and is cancelled with the view model. Each
        // emission of the flow is handled, so a flow that emits more than once updates state once
        // per emission.
        viewModel.viewModelScope.launch {
            flow.collect { response ->
                response.onSuccess {
                    // The two writes below are separate copy-and-assign steps. The second one
                    // re-reads state, so it keeps the loading = false set by the first. Observers
                    // can briefly see loading cleared while pushNotificationsStatus is still
                    // unchanged.
                    viewModel.viewModelScope.launch {
                        viewModel.profileState.value = viewModel.getProfileState().copy(
                            loading = false
                        )

                        viewModel.profileState.value = viewModel.getProfileState().copy(
                            pushNotificationsStatus = true
                        )
                    }
                }
                    .onFailure { failureSubscribing ->
                        when (failureSubscribing) {
                            is DataError -> {
                                // The result is type-checked below rather than used directly. A
                                // result that is not a String, such as null, falls through to the
                                // generic UnknownError toast.
                                val resultString = AnalyticsLogger.getErrorMessage(
                                    failureSubscribing
                                )

                                // stateHolder.send is called inside a launched coroutine here.
                                // Loading is cleared first, so the spinner is already hidden when
                                // the error action is sent.
                                viewModel.viewModelScope.launch {
                                    viewModel.profileState.value = viewModel.getProfileState().copy(
                                        loading = false
                                    )

                                    // A String becomes an Error toast carrying that text. Anything
                                    // else becomes an UnknownError toast with the fixed message.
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
                                // Any failure that is not a DataError arrives here. Loading is
                                // still cleared, and a String failure is shown verbatim.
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
                                            // The fixed retry message matches the DataError
                                            // branch, so the user sees the same text whichever
                                            // branch produced it.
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
