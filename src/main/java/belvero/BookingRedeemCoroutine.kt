/*
 * Redeems a booking code and turns the repository's result into a BelveRoState sent through
 * deepLinkStateHolder. run() turns loading on, collects redeemBooking(token, device, code) in
 * viewModelScope, and for each emitted Result launches a coroutine. That coroutine turns loading
 * off, then sends one state chosen from the tour list or the error. A non-empty list leads to a
 * single-tour or multi-tour state, an empty one to an error toast, and a failure to a message
 * toast or a generic toast.
 */
package belvero

import androidx.lifecycle.viewModelScope
import api.DataError
import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.destinations.bookings.DeepLinkViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

/**
 * Redeems a booking code with the session token and device, and reports the outcome through deepLinkStateHolder.
 * Unlike the auth flow, it stores no user or session.
 */
class BookingRedeemCoroutine(
    private val viewModel: DeepLinkViewModel,
    private val token: String,
    private val device: String,
    private val code: String
) {

    /**
     * Returns right after starting the collection. launchIn ties the collection to viewModelScope,
     * so it stops when that scope is cancelled, and calling run() again starts a second
     * collection.
     */
    fun run() {
        // Set before the request starts, and reset to false in every branch below, inside that
        // branch's launched coroutine.
        viewModel.uiState.value = viewModel.uiState.value.withLoading(true)

        // The arguments go in the order token, device, code. Each emitted Result is handled on its
        // own, in its own launched coroutine.
        viewModel.bookingsRepository.redeemBooking(token, device, code)
            .onEach { result ->
                result.fold(
                    onSuccess = { redeemResponse ->
                        viewModel.viewModelScope.launch {
                            // Loading is cleared first, so it is off even when no state ends up
                            // being sent.
                            viewModel.uiState.value = viewModel.uiState.value.withLoading(false)
                            val tours = redeemResponse.tours
                            // For example, a response with two tours sends MultipleToursRedeemed
                            // carrying both, while a null or empty list sends the error toast
                            // instead.
                            if (!tours.isNullOrEmpty()) {
                                if (tours.size == 1) {
                                    val tour = tours.firstOrNull()
                                    // A single element that is null sends no state.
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
                                // getErrorMessage is evaluated outside the coroutine. The is
                                // String check chooses the specific toast; any other result gets
                                // the generic one.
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
                                // Any error that is not a DataError always yields the generic
                                // UnknownError toast.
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
