/*
 * Redeems an auth code for this device and turns the outcome into a BelveRoState for the deep-link
 * screen. run() turns loading on in uiState, calls bookingsRepository.redeemAuth with the code and
 * the device's ANDROID_ID, and collects the returned flow in viewModelScope. On success it saves
 * any returned user and session token, then picks a state from the tour list. On failure it maps a
 * DataError to its message toast and any other error to a generic toast. Every branch turns
 * loading off inside a launched coroutine before it sends.
 */
package belvero

import android.provider.Settings
import androidx.lifecycle.viewModelScope
import api.DataError
import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.destinations.bookings.DeepLinkViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

/**
 * Keeps no state besides the view model and the code, so each call to run() starts its own
 * collection, tied to viewModelScope.
 */
class AuthRedeemCoroutine(private val viewModel: DeepLinkViewModel, private val code: String) {

    fun run() {
        // Loading is switched on before the request starts, and every result branch below switches
        // it off again.
        viewModel.uiState.value = viewModel.uiState.value.withLoading(true)
        // The ANDROID_ID comes from the view model's application context and goes to redeemAuth
        // together with the code.
        val androidId =
            Settings.Secure.getString(viewModel.appContext.contentResolver, Settings.Secure.ANDROID_ID)

        // Each emitted Result is folded into a success or a failure branch. Both branches launch a
        // new coroutine, so the onEach lambda returns at once and the state updates run in that
        // coroutine.
        viewModel.bookingsRepository.redeemAuth(code, androidId)
            .onEach { result ->
                result.fold(
                    onSuccess = { redeemResponse ->
                        viewModel.viewModelScope.launch {
                            viewModel.uiState.value = viewModel.uiState.value.withLoading(false)

                            // The user and the session are stored before any state is sent, so
                            // whatever reacts to the state finds them saved. A response with no
                            // user stores nothing.
                            redeemResponse.user?.let { user ->
                                viewModel.authRepository.saveUser(user)
                                // A missing userId becomes 0 and a missing securityToken an empty
                                // string, so this call always gets non-null values.
                                viewModel.authRepository.saveSessionToken(
                                    user.userId ?: 0,
                                    user.securityToken ?: ""
                                )
                            }

                            val tours = redeemResponse.tours
                            // A null or empty list goes to the error toast below. A list of
                            // exactly one tour gives TourRedeemed, and a list of, say, three is
                            // sent whole as MultipleToursRedeemed.
                            if (!tours.isNullOrEmpty()) {
                                if (tours.size == 1) {
                                    val tour = tours.firstOrNull()
                                    // If the single element is null, no state is sent at all,
                                    // although loading is already off.
                                    if (tour != null) {
                                        // Language id 2 is used when the tour has none
                                        val langId = tour.langId ?: 2
                                        viewModel.deepLinkStateHolder.send(
                                            BelveRoState.TourRedeemed(
                                                tour.id,
                                                langId
                                            )
                                        )
                                    }
                                } else {
                                    viewModel.deepLinkStateHolder.send(
                                        BelveRoState.MultipleToursRedeemed(
                                            tours
                                        )
                                    )
                                }
                            } else {
                                viewModel.deepLinkStateHolder.send(
                                    BelveRoState.Error(
                                        ToastData(
                                            description = "No tours available for redemption."
                                        )
                                    )
                                )
                            }
                        }
                    },
                    onFailure = { error ->
                        when (error) {
                            is DataError -> {
                                // The message is worked out before the coroutine starts. Only a
                                // String result is shown as is; any other result falls back to the
                                // generic UnknownError toast.
                                val errorMessage = AnalyticsLogger.getErrorMessage(error)
                                viewModel.viewModelScope.launch {
                                    viewModel.uiState.value =
                                        viewModel.uiState.value.withLoading(false)
                                    if (errorMessage is String) {
                                        viewModel.deepLinkStateHolder.send(
                                            BelveRoState.Error(
                                                ToastData(description = errorMessage)
                                            )
                                        )
                                    } else {
                                        viewModel.deepLinkStateHolder.send(
                                            BelveRoState.UnknownError(
                                                ToastData(
                                                    description = "An unknown error occurred. Please try again."
                                                )
                                            )
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Errors that are not DataError get no specific message and always
                                // produce the generic UnknownError toast.
                                viewModel.viewModelScope.launch {
                                    viewModel.uiState.value =
                                        viewModel.uiState.value.withLoading(false)
                                    viewModel.deepLinkStateHolder.send(
                                        BelveRoState.UnknownError(
                                            ToastData(description = "An unknown error occurred. Please try again.")
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
            }.launchIn(viewModel.viewModelScope)
    }
}
