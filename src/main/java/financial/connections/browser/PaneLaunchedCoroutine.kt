package financial.connections.browser

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel

/**
 * Suspends while the view model's k.a handles the value that nb.i_2.o_2 builds from the given
 * pane.
 */
internal suspend fun paneLaunchedCoroutine(
    viewModel: FinancialConnectionsSheetNativeViewModel,
    pane: FinancialConnectionsSessionManifest.Pane
) {
    viewModel.k.a(nb.i_2.o_2(pane))
}
