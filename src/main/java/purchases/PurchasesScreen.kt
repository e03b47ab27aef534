/*
 * Two composables make up the purchases tab. PurchasesScreen turns each view model event into one
 * of two pending values, a toast or a modal, or into navigation to a booking's tickets. It hands
 * both pending values to BaseContent, which draws and dismisses them. PurchasesContent is
 * stateless: it draws the tab row, a loading spinner, an optional download bar and the selected
 * tab's list. Every tap is passed back through a callback.
 */
package purchases

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.booking.ui.PurchasesTickets
import app.bookings.model.TicketTransferableList
import app.core.ui.BaseContent
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.ToastData
import app.core.ui.ToastType
import app.core.ui.showMessage
import app.navigation.di.AppNavigator
import app.navigation.screens.BookingTicketsScreen
import app.purchases.model.PurchasesModel
import app.theme.AppFonts
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

/**
 * The purchases tab: the view model's state drawn by PurchasesScreenContent; its events show a
 * toast or open the tickets of a booking.
 */
@Composable
fun PurchasesScreen(
    navigator: AppNavigator,
    paddingValues: PaddingValues = PaddingValues(),
    viewModel: PurchasesViewModel = hiltViewModel()
) {
    // Read during composition and handed down for the content's intents and links.
    val context = LocalContext.current
    // The launcher's result callback is empty, so returning activities report nothing back here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // Starts on ALL. Its ordinal (0, 1 or 2) is what PurchasesLoadHandler receives whenever the
    // tab changes.
    val cardStates = remember { mutableStateOf(PurchasesTab.ALL) }
    // The tickets filter starts on UPCOMING.
    val selectedStates = remember { mutableStateOf(PurchaseFilter.UPCOMING) }
    // Holds at most one toast; a newer event replaces one not yet dismissed.
    val toast = remember { mutableStateOf<ToastData?>(null) }
    // Holds at most one modal; Dismissed or the modal's own dismiss clears it.
    val modal = remember { mutableStateOf<ModalData?>(null) }

    // ShowToast, ShowError and Notice all set the same toast. Download results get fixed texts,
    // and both failure kinds share one message.
    EventProcessor(viewModelEventDelegate = viewModel) { event ->
        when (event) {
            is PurchasesState.ShowToast -> toast.value = event.toastData
            is PurchasesState.ShowError -> toast.value = event.toastData
            is PurchasesState.Tickets -> LaunchedEffect(event) {
                // Keyed on the event, so navigation runs once per distinct Tickets event and not
                // on every recomposition.
                navigator.navigate(BookingTicketsScreen(TicketTransferableList(event.data.tickets)))
            }
            is PurchasesState.ShowModal -> modal.value = event.modal
            is PurchasesState.Dismissed -> modal.value = null
            is PurchasesState.Notice -> toast.value = event.toastData
            is PurchasesState.TourDownloaded ->
                toast.value = ToastData(ToastType.SUCCESS, "Tour downloaded", "You can now listen to it offline.")
            is PurchasesState.DownloadFailed, is PurchasesState.MapDownloadFailed ->
                toast.value = ToastData(ToastType.ERROR, "Download failed", "The tour could not be downloaded.")
            is PurchasesState.Rating -> modal.value = ModalData(title = "Enjoying the app?", description = "Rate us on the store",
                buttonText = "Rate now", clickableText = "Later", onButtonClick = ResetRateCounterAction(viewModel, event, modal),
                onClickableTextClick = DismissPurchaseAction(event, modal))
        }
    }
    // Each tab loads its own list the first time it is shown.
    LaunchedEffect(cardStates.value) { PurchasesLoadHandler(viewModel)(cardStates.value.ordinal) }

    // The dismiss callbacks reset the pending value to null, so the same toast or modal does not
    // reappear.
    BaseContent(toastData = toast.value, modalData = modal.value, onToastDismiss = { toast.value = null },
        onModalDismiss = { modal.value = null }) {
        // Below the home screen's top bar, like the other tabs.
        Box(Modifier.padding(paddingValues)) {
            // Gets the current UI state with the view model, the launcher and both tab states.
            PurchasesScreenContent(viewModel.getUiState(), context, viewModel, launcher, cardStates, selectedStates)
        }
    }
}

/**
 * The tab row, then the selected tab's list: all tours, the downloaded ones, or the bookings with
 * tickets. Below the tours, a WhatsApp link for purchases that don't show.
 */
@Composable
fun PurchasesContent(
    isLoading: Boolean,
    tours: List<PurchasesModel>,
    tickets: List<PurchasesModel>,
    selectedDownloads: List<PurchasesModel>,
    selectedTab: PurchasesTab,
    onViewTicketsClick: (String?) -> Unit,
    onListenNowClick: (Int, Int?) -> Unit,
    onCopyRefCode: (PurchasesModel) -> Unit,
    onWhatsAppClick: () -> Unit,
    onTabSelected: (PurchasesTab) -> Unit,
    onSubTabSelected: (PurchaseFilter) -> Unit,
    onRemoveTourClick: (Int, Int?) -> Unit,
    onDownloadTourClick: (Int, Int?) -> Unit,
    downloadProgress: Float? = null,
    downloadPercentage: String? = null,
) {
    // The tab row, spinner, download bar and list stack top to bottom in this order.
    Column(Modifier.fillMaxSize()) {
        // RoundedCornerShape(50) means 50 percent corners, which gives the pill shape.
        Row(
            Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(50)).background(Color(0xFFF2F2F2))
        ) {
            // Tabs follow declaration order, and each has weight 1f, so the three split the width
            // into equal thirds.
            PurchasesTab.entries.forEach { tab ->
                Box(
                    Modifier.weight(1f).clip(RoundedCornerShape(50))
                        .background(if (tab == selectedTab) Color(0xFFFADCDD) else Color.Transparent)
                        .clickable { onTabSelected(tab) }.padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The selected tab gets red text on a pink pill; the others get black text on
                    // a transparent pill.
                    Text(
                        tab.label,
                        style = TextStyle(
                            fontSize = 14.sp, fontWeight = FontWeight(600), fontFamily = AppFonts.fontFamily,
                            color = if (tab == selectedTab) Color(0xFFE35056) else Color.Black
                        )
                    )
                }
            }
        }
        // The spinner sits above the list rather than replacing it, so items already loaded stay
        // visible.
        if (isLoading) {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        // While a tour downloads: its progress bar and percentage.
        downloadProgress?.let { progress ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // progress is passed as a fraction from 0 to 1, which is the range
                // LinearProgressIndicator expects.
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.weight(1f))
                // The percentage text comes from the caller; when it is null, only "Downloading "
                // is shown.
                Text("Downloading ${downloadPercentage ?: ""}", Modifier.padding(start = 8.dp), fontFamily = AppFonts.fontFamily)
            }
        }
        // TICKETS gets its own composable, while ALL and DOWNLOADS share the LazyColumn branch.
        when (selectedTab) {
            // onSubTabSelected is wrapped in FilterSelectionMapper before it reaches the tickets
            // list.
            PurchasesTab.TICKETS -> PurchasesTickets(
                list = tickets,
                onTicketClick = onViewTicketsClick,
                onTabClick = FilterSelectionMapper(onSubTabSelected)
            )
            else -> {
                // ALL shows every purchased tour, and DOWNLOADS shows only selectedDownloads.
                val items = if (selectedTab == PurchasesTab.ALL) tours else selectedDownloads
                LazyColumn(Modifier.fillMaxSize()) {
                    // The builder returns list content, which is invoked in this LazyListScope.
                    // Remove, download, listen and copy are mapped to its primary, secondary, long
                    // and item clicks.
                    ItemListBuilder(
                        items = items,
                        selectable = true,
                        enabled = true,
                        onPrimaryClick = onRemoveTourClick,
                        onSecondaryClick = onDownloadTourClick,
                        onLongClick = onListenNowClick,
                        onItemClick = onCopyRefCode,
                    ).invoke(this)
                    // Shown only after loading ends, so the empty message does not flash while a
                    // fetch runs. Its text depends on the tab.
                    if (items.isEmpty() && !isLoading) item {
                        showMessage(
                            if (selectedTab == PurchasesTab.ALL) "You have no purchases yet." else "You have no downloaded tours."
                        )
                    }
                    // Always the last item, even for an empty list, so the WhatsApp link stays
                    // reachable.
                    item {
                        // The whole full-width row is clickable, and the padding is applied after
                        // the click modifier, so it enlarges the touch area.
                        Text(
                            "Can't find your purchases? Text us on WhatsApp",
                            modifier = Modifier.fillMaxWidth().clickable(onClick = onWhatsAppClick).padding(16.dp),
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily, color = Color(0xFFE35056))
                        )
                    }
                }
            }
        }
    }
}
