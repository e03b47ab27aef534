package purchases

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.download.IgnoreProgressCallback
import app.download.MapDownloadHelper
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
        // This is launched without being joined, so delayMs is the only wait before
        // ColorHelper.currentTour is read below.
        viewModel.viewModelScope.launch {
            GetTourFromJsonCoroutine(refCode)
        }
        delay(delayMs)
        // Explicit ids win. Otherwise the current tour's ids are used, falling back to 0 and
        // language 2.
        val tourId = purchasedTourId ?: ColorHelper.currentTour?.id ?: 0
        val tourLangId = purchasedTourLangId ?: ColorHelper.currentTour?.langId ?: 2
        viewModel.updateLanguageSelection(tourId, tourLangId, true)
        val applicationContext = ClioMuseApplication.instance
        // Download the map for the current tour
        val mapDownloadHelper =
            MapDownloadHelper(
                application = applicationContext,
                applicationScope = viewModel.viewModelScope,
                packageId = ColorHelper.currentTour?.id ?: 0, // default
                packageLangId = ColorHelper.currentTour?.langId ?: 2, // default
                sessionCode = viewModel.sessionManager.sessionCode(),
                deviceModel = Build.VERSION.RELEASE,
                appVersion =
                    ClioMuseApplication.instance.packageManager
                        .getPackageInfo(
                            ClioMuseApplication.instance.packageName,
                            0,
                        ).versionName ?: "Unknown",
            )

        // With no current tour no map is downloaded, and neither the completion nor the error
        // handling runs.
        ColorHelper.currentTour?.let { tour ->
            mapDownloadHelper.downloadMap(
                tour = tour,
                onComplete = {
                    viewModel.viewModelScope.launch {
                        // These two launches start independently, so their relative order is not
                        // fixed.
                        ProcessDownloadedTourCompleteCoroutine(viewModel)
                    }
                    viewModel.viewModelScope.launch {
                        ShowDownloadedTourCoroutine(viewModel)
                    }
                },
                onError = { e ->
                    viewModel.viewModelScope.launch {
                        // On error the failure is only logged here, and downloadStatus is left
                        // unchanged.
                        MapDownloadErrorLogger(viewModel, e)
                    }
                },
                progressCallback = IgnoreProgressCallback,
            )
        }
    }
}
