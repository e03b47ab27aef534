package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import app.purchases.model.PurchasesModel
import kotlinx.coroutines.flow.Flow

internal suspend fun PurchasesViewModel.onFileTicketClickAsyncCoroutine(
    flow: Flow<Result<List<PurchasesModel>>>,
    ticketId: String,
    fileNameForToast: String
) {
    // Suspends until the flow completes. TicketFileCollector handles every emitted result.
    flow.collect(TicketFileCollector(this, ticketId, fileNameForToast))
}
