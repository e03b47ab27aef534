/*
 * Turns each result emitted by a booking-tickets flow into a follow-up coroutine in the view
 * model's scope. A success passes refCode and the ticket list to OnFileTicketClickSaveCoroutine. A
 * failure goes to OnFileTicketClickLoadCoroutine.
 */
package purchases

import androidx.lifecycle.viewModelScope
import api.DataError
import analytics.AnalyticsLogger
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Holds the view model and refCode, so every emission in one collection is handled against the
 * same reference.
 */
internal class TicketFileCollector(
    private val viewModel: PurchasesViewModel,
    private val refCode: String
) : FlowCollector<Result<List<BookingTicketsResponse>>> {

    /**
     * emit only launches work and then returns, so each emission starts its own coroutine and the
     * flow is not held up by the save or load step.
     */
    override suspend fun emit(value: Result<List<BookingTicketsResponse>>) {
        value.fold(
            onSuccess = { tickets ->
                viewModel.viewModelScope.launch { OnFileTicketClickSaveCoroutine(refCode, tickets, viewModel) }
            },
            onFailure = { throwable ->
                if (throwable is DataError) {
                    // DataError is mapped through AnalyticsLogger.getErrorMessage before it is passed on.
                    // Other throwables are passed on unchanged.
                    val errorDataModel = AnalyticsLogger.getErrorMessage(throwable)
                    viewModel.viewModelScope.launch { OnFileTicketClickLoadCoroutine(viewModel, refCode, errorDataModel) }
                } else {
                    viewModel.viewModelScope.launch { OnFileTicketClickLoadCoroutine(viewModel, refCode, throwable) }
                }
            }
        )
    }
}
