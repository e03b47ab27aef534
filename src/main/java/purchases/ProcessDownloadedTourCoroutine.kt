/*
 * Loads a downloaded tour from JSON by reference code, waits delayMs, applies the language
 * selection, then starts a map download for the tour held in the shared CurrentTour.tour. On map
 * success it launches ProcessDownloadedTourCompleteCoroutine and ShowDownloadedTourCoroutine as
 * separate coroutines, so their relative order is not fixed. On failure the error goes to
 * mapDownloadErrorLogger. Progress updates are ignored.
 */
package purchases

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.download.MapDownloadHelper
import app.helpers.CurrentTour
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ProcessDownloadedTourCoroutine {
    suspend operator fun invoke(
        viewModel: PurchasesViewModel,
        refCode: String,
        delayMs: Long,
        purchasedTourId: Int?,
        purchasedTourLangId: Int?,
    ) {
        // This is launched and joined, so the tour is loaded before CurrentTour.tour is
        // read below.
        viewModel.viewModelScope.launch {
            getTourFromJsonCoroutine(refCode)
        }.join()
        delay(delayMs)
        // Purchased ids take precedence over the loaded tour's, then the defaults 0 and 2 apply;
        // for example, a null purchasedTourId with a loaded tour of id 15 gives 15.
        val tourId = purchasedTourId ?: CurrentTour.tour?.id ?: 0
        val tourLangId = purchasedTourLangId ?: CurrentTour.tour?.langId ?: 2
        viewModel.updateLanguageSelection(tourId, tourLangId, true)
        // The map helper takes its ids from CurrentTour only, so they can differ from the
        // purchased ids passed to updateLanguageSelection.
        val applicationContext = ClioMuseApplication.getInstance()
        // Download the map for the current tour
        val mapDownloadHelper =
            MapDownloadHelper(
                context = applicationContext,
                scope = viewModel.viewModelScope,
                tourId = CurrentTour.tour?.id ?: 0, // default
                langId = CurrentTour.tour?.langId ?: 2, // default
                accessToken = viewModel.sessionManager.getSecurityToken(),
                osVersion = Build.VERSION.RELEASE,
                appVersion =
                    applicationContext.packageManager
                        .getPackageInfo(
                            applicationContext.packageName,
                            0,
                        ).versionName ?: "Unknown",
            )

        // With no loaded tour, no download starts and neither the completion nor the error
        // callback runs.
        CurrentTour.tour?.let { tour ->
            mapDownloadHelper.downloadMap(
                tour = tour,
                onSuccess = {
                    viewModel.viewModelScope.launch {
                        ProcessDownloadedTourCompleteCoroutine(viewModel)
                    }
                    viewModel.viewModelScope.launch {
                        ShowDownloadedTourCoroutine(viewModel)
                    }
                },
                onError = { e ->
                    viewModel.viewModelScope.launch {
                        mapDownloadErrorLogger(viewModel, e)
                    }
                },
                onProgress = { _, _ -> },
            )
        }
    }
}
