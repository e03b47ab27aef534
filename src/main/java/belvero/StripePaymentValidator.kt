/*
 * validate turns loading on and builds the payment-intent flow from the repository, using the
 * token, source, amount and currency given at construction. It collects that flow in a coroutine
 * on the view model's scope, so it returns without waiting for any result. For each emitted
 * result, a separately launched coroutine clears loading and then sends one state to
 * bookingsStateHolder. That state is PaymentIntentReceived on success. On failure it is Error when
 * the message is a String, otherwise UnknownError.
 */
package belvero

import androidx.lifecycle.viewModelScope
import api.DataError
import com.ralvaren.ralvaren.app.feature.destinations.bookings.BookingsViewModel
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe.StripeResponse
import analytics.AnalyticsLogger
import kotlinx.coroutines.launch
import payment2.BookingsState
import payment2.PaymentState
import app.core.ui.ToastData

/**
 * Asks the repository for a Stripe payment intent and reports the outcome as payment states.
 */
class StripePaymentValidator(
    private val viewModel: BookingsViewModel,
    private val sessionToken: String,
    private val source: String,
    private val amount: Int,
    private val currency: String
) {
    fun validate() {
        // Set before the request so the UI shows loading until a result clears it; if the flow
        // emits nothing, loading stays on.
        viewModel.uiState = BookingsState.withLoading(viewModel.uiState, true)

        val flow=viewModel.bookingsRepository.createPaymentIntent(
            sessionToken,
            source,
            amount,
            currency
        )
        viewModel.viewModelScope.launch{

            flow.collect { it ->
                it.fold(
                    onSuccess = {
                        viewModel.viewModelScope.launch {
                            viewModel.uiState = BookingsState.withLoading(viewModel.uiState, false)
                            // A missing clientSecret or paymentIntentId is sent as an empty
                            // string, so receivers must check for empty values rather than null.
                            viewModel.bookingsStateHolder.send(
                                PaymentState.PaymentIntentReceived(
                                    clientSecret = it.clientSecret ?: "",
                                    bookingIntentId = it.paymentIntentId ?: ""
                                )
                            )
                        }

                    },
                    onFailure = {
                        // Data errors are turned into a message; anything that is not a String ends as an unknown error
                        val error: Any = when (it) {
                            is DataError -> AnalyticsLogger.getErrorMessage(it)
                            else -> it
                        }
                        viewModel.viewModelScope.launch {
                            // Loading is cleared before the error state is sent, matching the
                            // success branch, so both outcomes end the loading state the same way.
                            viewModel.uiState = BookingsState.withLoading(viewModel.uiState, false)
                            when (error) {
                                is String -> {
                                    val errorMessage = error
                                    viewModel.bookingsStateHolder.send(
                                        PaymentState.Error(
                                            ToastData(description = errorMessage)
                                        )
                                    )
                                }

                                else -> viewModel.bookingsStateHolder.send(
                                    PaymentState.UnknownError(
                                        ToastData(description = "An unknown error occurred. Please try again.")
                                    )
                                )
                            }
                        }

                    }
                )


            }
         }
    }
}
