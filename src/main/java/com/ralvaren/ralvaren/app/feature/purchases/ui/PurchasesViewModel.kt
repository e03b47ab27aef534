/*
 * Keeps a Compose state for a purchases screen in step with connectivity, download completions and
 * the tours and bookings repositories. On creation it starts a connectivity collector that only
 * sets isOnline, registers a download-completion listener that routes to updateDownloadedState,
 * and then loads purchases once. Loading either rebuilds the list from PurchasesCache when
 * offline, or maps repository results into PurchasesModel, fetches a ticket URL for each purchase
 * that includes a ticket, and writes the list back to the cache. Every update reads the current
 * PurchasesUiState and replaces it with a copy, and several methods launch effect objects in
 * viewModelScope, passing this ViewModel to them.
 */
package com.ralvaren.ralvaren.app.feature.purchases.ui

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.EventLogger
import api.DataError
import com.ralvaren.ralvaren.app.ClioMuseApplication
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import app.download.observeDownloadCompletions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.AnalyticsLogger
import app.purchases.model.PurchasesModel
import network.ConnectivityObserver
import payment2.BookingsRepository
import purchases.PurchasesCache
import purchases.GetDownloadedPurchasesEffect
import purchases.GetUpcomingPurchasesEffect
import purchases.RefreshDownloadStateEffect
import purchases.UpdateDownloadedStateEffect
import app.session.UserSessionStore
import state.PurchasesUiState
import domain.ToursRepository
import kotlinx.coroutines.CoroutineScope
import app.core.ui.ToastData
import java.util.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel for the Purchases screen.
 * Manages the fetching, storing, and state of user purchases.
 */
@HiltViewModel
class PurchasesViewModel @Inject constructor(
    val toursRepository: ToursRepository,
    val bookingsRepository: BookingsRepository,
    val connectivityObserver: ConnectivityObserver,
    val sessionManager: UserSessionStore
) : ViewModel(), UiStateHolder<PurchasesState> {

    // Channel for one-time UI events
    val eventChannel = EventChannel<PurchasesState>()

    // Holds the current UI state
    @JvmField val uiState = mutableStateOf(PurchasesUiState())

    /**
     * One-time events such as toasts reach the UI through eventChannel's flow, and the UI calls
     * consumeEvent once it has handled one.
     */
    override val events: Flow<PurchasesState?>
        get() = eventChannel.flow

    override suspend fun consumeEvent() {
        eventChannel.consumeEvent()
    }

    init {
        viewModelScope.launch {
            // A status change only sets isOnline and does not call getPurchases, so a list loaded
            // offline stays cached until getPurchases runs again.
            connectivityObserver.observe().collect { status ->
                when (status) {
                    ConnectivityObserver.ConnectivityStatus.Available -> {
                        uiState.value = getUiState().copy(isOnline = true)
                    }
                    else -> {
                        uiState.value = getUiState().copy(isOnline = false)
                    }
                }
            }
        }

        // Listen for download completion
        val completionListener: (tourId: Int, langId: Int) -> Unit = { tourId, langId ->
            updateDownloadedState(tourId, langId)
        }
        viewModelScope.launch {
            // The listener receives the tour and language IDs of each finished download and hands
            // them to updateDownloadedState.
            observeDownloadCompletions(completionListener)
        }
        // Runs after both collectors have been launched, but it reads whatever isOnline value
        // uiState holds at that moment.
        getPurchases()
    }

    /**
     * Returns the current snapshot, and every update copies it so that fields other than the
     * changed ones are kept.
     */
    fun getUiState(): PurchasesUiState = uiState.value

    /**
     * Primary function to load purchases.
     * - When online, it fetches fresh data from the API.
     * - Otherwise, it loads from the local cache instantly.
     */
    fun getPurchases() {
            // Offline path: each cached purchase's isDownloaded is recomputed from
            // EventLogger.isTourDownloaded, with a missing langId treated as 2, and the recomputed
            // list is saved back before returning.
            if (!getUiState().isOnline) {
                // Offline: use the cached purchases with their local download state
                val cachedPurchases =
                    (PurchasesCache.loadPurchasesCache(ClioMuseApplication.getInstance()) ?: emptyList())
                        .map { purchase ->
                            purchase.copy(
                                isDownloaded = EventLogger.isTourDownloaded(
                                    purchase.tourId,
                                    purchase.langId ?: 2
                                )
                            )
                        }
                uiState.value = getUiState().copy(
                    purchases = cachedPurchases,
                    downloadedPurchases = cachedPurchases.filter { it.isDownloaded }
                )
                PurchasesCache.savePurchasesCache(ClioMuseApplication.getInstance(), cachedPurchases)
                return
            }
            // isLoading is cleared in the success coroutine or in the failure handler, depending
            // on the result.
            uiState.value =  getUiState().copy(isLoading = true)
            toursRepository.getPurchases().onEach { result ->
                result
                    .onSuccess { responses ->
                        Log.e("Purchases", responses.toString())

                        viewModelScope.launch {
                            // The whole list is replaced, so any fileUrl values from an earlier
                            // load are dropped until the ticket requests below finish again.
                            val updatedPurchases = responses.map { response ->
                                PurchasesModel(
                                    bookingDate = response.booking_date,
                                    langId= response.lang_id,
                                    productCode = response.product_code,
                                    referenceCode = response.reference_code,
                                    ticketIncluded = response.ticket_included,
                                    tourId = response.tour_id,
                                    tourImg = response.tour_img,
                                    tourName = response.tour_name,
                                    travelDate = response.travel_date,
                                    isDownloaded = EventLogger.isTourDownloaded(
                                        response.tour_id,
                                        response.lang_id
                                            ?: 2
                                    ),    // ✅ check locally
                                    tourImgLink = response.tour_img_link,
                                )
                            }

                            uiState.value =  getUiState().copy(
                                purchases = updatedPurchases,
                                isLoading = false,
                            )
                            updatedPurchases.forEach { purchase ->
                                if (purchase.ticketIncluded == true) {
                                    // Child coroutines run concurrently, one per ticket-bearing
                                    // purchase, and each one updates the state on its own as its
                                    // result arrives.
                                    launch {
                                        // The reference code is Base64-encoded before the request,
                                        // and a null code sends an empty string; only the first
                                        // emission is read, and a failure or an empty ticket list
                                        // yields a null url.
                                        val url = bookingsRepository.getBookingTickets(
                                            purchase.referenceCode?.let { ref ->
                                                Base64.getEncoder()
                                                    .encodeToString(ref.toByteArray())
                                            } ?: "")
                                            .first().getOrNull()?.firstOrNull()?.url
                                        // Matching is by referenceCode, so every purchase that
                                        // shares the code, including all with a null code when it
                                        // is null, receives the same url.
                                        uiState.value =  getUiState().copy(
                                            purchases = getUiState().purchases?.map { p ->
                                                if (p.referenceCode == purchase.referenceCode) p.copy(
                                                    fileUrl = url
                                                ) else p
                                            }
                                        )
                                    }
                                }
                            }
                            // launch does not wait, so this save runs after the ticket requests
                            // have started, not after they have finished.
                            PurchasesCache.savePurchasesCache(
                                ClioMuseApplication.getInstance(),
                                getUiState().purchases
                            )
                        }
                    }
                    .onFailure { error ->
                        val userMessage =
                            if (error is DataError) AnalyticsLogger.getErrorMessage(error) else error
                        // Failures coming from a DataError get a message from AnalyticsLogger; for
                        // any other failure userMessage is the Throwable itself, which the as?
                        // String cast below rejects, so the fallback text is shown.
                        viewModelScope.launch {
                            uiState.value = getUiState().copy(isLoading = false)
                            eventChannel.send(
                                PurchasesState.ShowToast(
                                    ToastData(
                                        description = userMessage as? String
                                            ?: "An unknown error occurred."
                                    )
                                )
                            )
                        }
                    }
            }.launchIn(viewModelScope)

    }

    /**
     * Sets the downloaded flag of the purchase matching the tour and language.
     * This updates the UI instantly and saves the locally known download state to the cache.
     *
     * @param tourId The ID of the tour whose download state changed.
     */
    fun updateLanguageSelection(tourId: Int, selectedLangId: Int, isDownloaded: Boolean) {
        // Does nothing when no purchases are loaded yet.
        val currentPurchases = getUiState().purchases ?: return


        // Update main purchases list with downloaded flag
        val updatedPurchases = getUiState().purchases?.map { purchase ->
            if (purchase.tourId == tourId && (purchase.langId ?: 2) == selectedLangId) {
                // A purchase matches when its tourId equals the given one and its langId, or 2
                // when it is null, equals selectedLangId; for example, tourId 5 with langId null
                // matches (5, 2).
                purchase.copy(isDownloaded = isDownloaded)
            } else purchase
        }
        uiState.value =  getUiState().copy(purchases = updatedPurchases)


        // Save updated cache with download status
        val cacheToSave = currentPurchases.map { purchase ->
            purchase.copy(
                isDownloaded = EventLogger.isTourDownloaded(
                    purchase.tourId,
                    purchase.langId ?: 2
                )
            )
        }
        // The cache is saved from the list captured before the update and takes its flags from
        // EventLogger.isTourDownloaded, not from the isDownloaded argument.
        PurchasesCache.savePurchasesCache(ClioMuseApplication.getInstance(), cacheToSave)
        // After the direct update, the download state is refreshed and the downloaded list is
        // rebuilt without forcing.
        refreshDownloadState()
        getDownloadedPurchases(false)
    }

    fun getDownloadedPurchases(force: Boolean) {
        // Each of these helpers launches an effect object as the coroutine body, passing this
        // ViewModel and a null final argument; force is passed straight through.
        viewModelScope.launch(block = GetDownloadedPurchasesEffect(force, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun getUpcomingPurchases() {
        viewModelScope.launch(block = GetUpcomingPurchasesEffect(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun refreshDownloadState() {
        viewModelScope.launch(block = RefreshDownloadStateEffect(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updateDownloadedState(tourId: Int, langId: Int) {
        // Reached from the download-completion listener registered in init, once for each finished
        // download.
        viewModelScope.launch(block = UpdateDownloadedStateEffect(tourId, langId, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
