/*
 * Collects a flow of booking results and turns each one into a cleared loading flag plus a payment
 * state sent to the view model's bookingsStateHolder. collect suspends until the flow completes.
 * The UI work for each result runs in its own coroutine launched on the view model's scope, so it
 * may finish after the collector has moved on. On success, only non-null reference codes are
 * forwarded, and nothing is sent when none remain. On failure, a String message becomes an Error
 * toast and anything else becomes an UnknownError toast.
 */
package belvero

import androidx.lifecycle.viewModelScope
import api.DataError
import com.ralvaren.ralvaren.app.feature.destinations.bookings.BookingsViewModel
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Response
import analytics.AnalyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import payment2.BookingsState
import payment2.PaymentState
import app.core.ui.ToastData

class GetBookingsV3Collector(
    private val flow: Flow<Result<BookingsV3Response>>,
    private val viewModel: BookingsViewModel,

) {
    suspend fun collect() {
        flow.collect { it ->
            it.fold(
                onSuccess = {
                    viewModel.viewModelScope.launch {
                        // Loading is cleared before any state is sent, in the failure branch as
                        // well, so the UI stops loading even when no PaymentSuccess follows.
                        viewModel.uiState = BookingsState.withLoading(viewModel.uiState, false)
                        // For example, bookings [A, null, a booking with no code] give [A], and a
                        // null bookings list gives an empty list.
                        val refCodes: List<String> = it.bookings
                            ?.mapNotNull { booking -> booking?.referenceCode }
                            .orEmpty()
                        if (refCodes.isNotEmpty()) {
                            viewModel.bookingsStateHolder.send(PaymentState.PaymentSuccess(refCodes))
                        }
                    }

                },
                onFailure = {
                    // Data errors are turned into a message; anything that is not a String ends as an unknown error
                    val error: Any = when (it) {
                        is DataError -> AnalyticsLogger.getErrorMessage(it)
                        else -> it
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.uiState = BookingsState.withLoading(viewModel.uiState, false)
                        when (error) {
                            is String -> {
                                val errorMessage = error
                                viewModel.bookingsStateHolder.send(PaymentState.Error(ToastData(description = errorMessage)))
                            }
                            else -> viewModel.bookingsStateHolder.send(PaymentState.UnknownError(ToastData(description = "An unknown error occurred. Please try again.")))
                        }
                    }

                }
            )


        }

    }
}
