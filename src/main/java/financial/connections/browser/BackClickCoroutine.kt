/*
 * Suspends while the view model's k.a handles the value that nb.i_2.f_2 builds from the given
 * pane.
 */
package financial.connections.browser

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel

internal suspend fun backClickCoroutine(
    viewModel: FinancialConnectionsSheetNativeViewModel,
    pane: FinancialConnectionsSessionManifest.Pane
) {
    viewModel.k.a(nb.i_2.f_2(pane))
}
