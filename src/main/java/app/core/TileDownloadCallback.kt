package app.core

import android.util.Log

import com.mapbox.bindgen.Expected
import com.mapbox.common.TileRegion
import com.mapbox.common.TileRegionCallback
import com.mapbox.common.TileRegionError

import app.download.DownloadHelper
import app.download.MapDownloadHelper

/**
 * Ends one tile region download: a region goes on to the style-pack count, an error is reported
 * (status 17) and passed to onError.
 */
internal class TileDownloadCallback(
    private val tag: String,
    private val onDone: MapDownloadHelper.StylePackLoadedAction,
    private val helper: MapDownloadHelper,
    private val onError: MapDownloadHelper.TileRegionErrorHandler
) : TileRegionCallback {

    override fun run(tileResult: Expected<TileRegionError, TileRegion>) {
        // The value and the error are checked separately, so a result carrying both would run both
        // branches.
        if (tileResult.value != null) {
            Log.i("MapDownloadHelper", "[$tag] TileRegion done")
            onDone.invoke()
        }
        val error = tileResult.error
        if (error != null) {
            Log.e("MapDownloadHelper", "TileRegion error: " + error.message)
            val message = "Tile download failed: " + error.message
            // The status is reported before onError runs.
            DownloadHelper.notifyDownloadStatus(helper.scope, helper.repository, helper.tourId, 17, helper.langId, message,
                    helper.osVersion)
            onError.invoke(RuntimeException("TileRegionError: " + error.message))
        }
    }
}
