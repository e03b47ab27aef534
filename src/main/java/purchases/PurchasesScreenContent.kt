/*
 * Renders the purchases screen as a full-size white box holding PurchasesContent and maps the UI
 * state and view model onto its inputs. Null purchases, tickets and downloaded lists become empty
 * lists. Each click callback is a handler object built from the context and either the view model
 * or the activity result launcher. The caller's two MutableState holders supply the selected tab
 * and receive tab changes through the tab handlers.
 */
package purchases

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import state.PurchasesUiState

@Composable
fun PurchasesScreenContent(
    state: PurchasesUiState,
    context: Context,
    viewModel: PurchasesViewModel,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    cardStates: MutableState<PurchasesTab>,
    selectedStates: MutableState<PurchaseFilter>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The click handlers are rebuilt on each recomposition. The two tab handlers are
        // remembered, so they keep writing to the first state holders passed in. downloadProgress
        // is null unless isDownloading is true, while downloadPercentage is always passed.
        PurchasesContent(
            isLoading = state.isLoading,
            tours = state.purchases ?: emptyList(),
            tickets = state.tickets ?: emptyList(),
            selectedDownloads = state.downloadedPurchases ?: emptyList(),
            selectedTab = cardStates.value,
            onViewTicketsClick = ViewTicketsHandler(
                context,
                viewModel
            ),
            onListenNowClick = ListenNowHandler(
                context,
                launcher
            ),
            onCopyRefCode = CopyRefCodeHandler(
                context,
                viewModel
            ),
            onWhatsAppClick = WhatsAppHelpHandler(
                context,
                viewModel
            ),
            onTabSelected = remember { TabSelectHandler(cardStates) },
            onSubTabSelected = remember { SubTabSelectHandler(selectedStates) },
            onRemoveTourClick = RemoveTourHandler(context, viewModel),
            onDownloadTourClick = DownloadTourHandler(context, viewModel),
            downloadProgress = if (state.isDownloading) state.downloadProgress else null,
            downloadPercentage = state.downloadPercentage
        )
    }
}
