package purchases

import androidx.lifecycle.viewModelScope
import api.DataError
import analytics.AnalyticsLogger
import app.purchases.model.PurchasesModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * emit only launches the handlers, so it returns at once. Handlers for successive emissions can
 * overlap.
 */
internal class TicketFileCollector(
    private val viewModel: PurchasesViewModel,
    private val ticketId: String,
    private val fileNameForToast: String
) : FlowCollector<Result<List<PurchasesModel>>> {

    override suspend fun emit(value: Result<List<PurchasesModel>>) {
        value.fold(
            onSuccess = { tickets ->
                viewModel.viewModelScope.launch { viewModel.onFileTicketClickSaveCoroutine(ticketId, tickets) }
            },
            onFailure = { throwable ->
                if (throwable is DataError) {
                    // DataError is mapped through AnalyticsLogger.mapError before it is passed on.
                    // Other throwables are passed on unchanged.
                    val errorDataModel = AnalyticsLogger.getErrorMessage(throwable)
                    viewModel.viewModelScope.launch { viewModel.onFileTicketClickLoadCoroutine(fileNameForToast, errorDataModel) }
                } else {
                    viewModel.viewModelScope.launch { viewModel.onFileTicketClickLoadCoroutine(fileNameForToast, throwable) }
                }
            }
        )
    }
}
