/*
 * Downloads offline map style packs and then route data for one tour. downloadMap skips all map
 * work when the tour's start coordinates are missing. Otherwise it starts one style-pack load per
 * style URI, and every load shares mutable counters with its callbacks. StylePackLoadedAction
 * decrements the shared jobs counter and calls downloadRoutes once it reaches zero. downloadRoutes
 * ends early when routes are off, already cached, or there is no Wi-Fi or cellular transport;
 * otherwise it batches the tour's item coordinates and runs prefetchRoute on the IO dispatcher.
 * Status codes go through DownloadHelper.notifyDownloadStatus with a repository that may be null.
 */
package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.core.StylePackProgressCallback
import com.zaldelix.feature.experience.domain.model.Tour
import com.zaldelix.feature.experience.domain.model.Point as DomainPoint
import com.mapbox.bindgen.Value
import com.mapbox.common.MapboxOptions
import com.mapbox.common.TileStore
import com.mapbox.geojson.Point
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.StylePackLoadOptions
import di.RepositoryProvider
import com.mapbox.maps.TileStoreUsageMode
import com.mapbox.maps.mapsOptions
import feature.experience.data.ExperienceDataRepositoryImpl
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapDownloadHelper(
    internal val context: Context,
    internal val scope:   CoroutineScope,
    repository: ExperienceDataRepositoryImpl? = null,
    internal val tourId: Int,
    internal val langId: Int,
    accessToken: String,
    internal val osVersion: String,
    appVersion: String
) {
    companion object

    // Falls back to the shared analytics instance when none is passed in.
    internal val repository: ExperienceDataRepositoryImpl? = repository ?: try {
        // If creation throws, repository stays null and status reports are sent with null.
        RepositoryProvider.getRepository()
    } catch (e: Exception) {
        null
    }

    /* ──────────────── Cache directory (device) ──────────────── */
    private val cacheDirPath: String = context.filesDir.absolutePath

    /* ---------- TILESTORE ---------- */
    internal val tileStore: TileStore by lazy {

        // Creating the store also sets the process-wide map options, so maps created after the
        // first access read from and update this same store.
        TileStore.create(cacheDirPath).also { ts ->
            MapboxOptions.mapsOptions.tileStore = ts
            MapboxOptions.mapsOptions.tileStoreUsageMode = TileStoreUsageMode.READ_AND_UPDATE
        }
    }

    /* -------- OFFLINE-MANAGER (style-packs) -------- */
    internal val offlineManager: OfflineManager by lazy(OfflineManagerFactory)

    internal val routeCache = DownloadContext(context)

    /**
     * Downloads map tiles and style assets for a tour.
     *
     * @param tour         Tour details used to determine required map assets.
     * @param onSuccess    Callback invoked when the map download completes.
     * @param onError      Callback invoked if an error occurs during download.
     * @param onProgress   Progress callback; not used by the style-pack download.
     */
    fun downloadMap(
        tour: Tour,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onProgress: (percent: Float, message: String) -> Unit
    ) {
        /* 1. Coordinates check -------------------------------------------------- */
        val start = tour.startingPoint?.coordinates
        // Coordinates are strings, and a null starting point makes both checks true. For example,
        // lat "45.1" with lon "" is treated as an indoor tour and skipped.
        if (start?.lat.isNullOrBlank() || start?.lon.isNullOrBlank()) {
            Log.d("MapDownloadHelper", "Skipping map download for indoor/missing‑coords tour ${tour.id}")
            // Status 11 is sent before onSuccess, and both run inside the launched coroutine, so
            // success arrives after downloadMap has already returned.
            scope.launch {
                DownloadHelper.notifyDownloadStatus(scope, repository, tourId, 11, langId, "Download requested", osVersion)
                onSuccess()                       // nothing to download
            }
            return
        }
        /* ---------- 2. Build list of styles to download --------------------------------- */
        val styleJobs = buildList<Pair<String, String>> {
            // Standard Mapbox “standard” style will be *always* fetched first.
            add("mapbox://styles/mapbox/standard" to "standard")

            tour.mapStyle?.takeIf { it.isNotBlank() }
                ?.let { add(it to "custom") }
        }

        if (styleJobs.isEmpty()) {
            // пока хватит — переходим к маршрутам
            downloadRoutes(tour, onSuccess, onError, SilentProgressCallback)
            return
        }

        /* ---------- 3. Style-pack downloads -------------------------------------------- */
        val packsLeft  = Ref.IntRef().apply { element = styleJobs.size }   // сколько паков ещё нужно скачать
        val totalTiles = Ref.IntRef()
        val completed  = Ref.IntRef()
        // Loads are started back to back without waiting, so both packs download at the same time.
        // The metadata for tour 42 reads "my-outdoor-style-pack:42:custom".
        styleJobs.forEach { (styleUri, packName) ->

            val options = StylePackLoadOptions.Builder()
                .glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
                .metadata(Value("my-outdoor-style-pack:$tourId:$packName"))
                .build()

            offlineManager.loadStylePack(
                styleUri,
                options,
                StylePackProgressCallback(
                    tag = packName,
                    completedCount = completed,
                    totalTilesHolder = totalTiles
                ),
                TileRegionStylePackCallback(
                    tag       = packName,
                    helper    = this,
                    tour      = tour,
                    jobsLeft  = packsLeft,
                    onError   = onError,
                    onSuccess = onSuccess
                )
            )
        }
    }


    /**
     * Downloads routing data and related assets for the given tour.
     *
     * @param tour       Tour whose routes should be downloaded.
     * @param onSuccess  Callback invoked when the download completes successfully.
     * @param onError    Callback invoked if a download error occurs.
     * @param onProgress Callback receiving progress percentage and status text.
     */
    fun downloadRoutes(
        tour: Tour,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onProgress: (percent: Float, message: String) -> Unit
    ) {
        // A null showRoute counts as false.
        if (tour.showRoute != true) {
            onProgress(1f, "No route needed for this tour")
            onSuccess(); return
        }
        // The cache counts as complete only when a positive chunk count is stored and every file
        // from index 0 to count-1 exists. With count 3 and chunk_2 missing, the download goes
        // ahead.
        val savedCnt = context.getSharedPreferences("RouteData", Context.MODE_PRIVATE)
            .getInt("chunksCount_${tour.id}", 0)

        if (savedCnt > 0 && (0 until savedCnt).all { idx ->
                File(context.filesDir, "route_${tour.id}_chunk_$idx.json").exists()
            }
        ) {
            Log.i("MapDownloadHelper", "Routes already cached → skipping prefetch")
            onProgress(1f, "Route data already cached")
            onSuccess(); return
        }

        // Only Wi-Fi or cellular transports count as online. With no active network, caps is null
        // and the tour is reported as a success even without a route cache.
        val cm   = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.activeNetwork?.let(cm::getNetworkCapabilities)
        if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true &&
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) != true
        ) {
            Log.i("MapDownloadHelper", "Offline & no route cache → skipping prefetch")
            onProgress(1f, "Offline mode - using cached route data")
            onSuccess(); return
        }

        onProgress(0f, "Calculating and downloading route data...")
        val progressCb = ProgressForwarder(onProgress)
        // successCb sends the final 100% message first and then calls onSuccess.
        val successCb  = RouteCompleteCallback(onProgress, onSuccess)
        // Before forwarding a prefetch failure, it is reported as status 18 along with the
        // exception message.
        val errCb: (Throwable) -> Unit = {
            val msg = "Route prefetch failed: ${it.message}"
            DownloadHelper.notifyDownloadStatus(scope, repository, tourId, 18, langId, msg, osVersion)
            onError(it)
        }

        // Items whose lat or lon is missing or not numeric are dropped. The rest go through Point
        // (longitude first) and back into latitude-first strings, so "45" becomes "45.0".
        val points = tour.items.orEmpty()
            .mapNotNull { i -> i.lat?.toDoubleOrNull()?.let { lat -> i.lon?.toDoubleOrNull()?.let { lon -> Point.fromLngLat(lon, lat) } } }
            .map { DomainPoint(it.latitude().toString(), it.longitude().toString(), null) }
        // With 50 valid points, the batches hold 24, 24 and 2 points.
        val batches = points.chunked(24)

        // When no item has usable coordinates, the download completes at once without any network
        // work.
        if (batches.isEmpty()) { successCb(); return }

        // This scope is created on the spot rather than taken from the helper's scope, so
        // cancelling the helper's scope does not stop the prefetch.
        CoroutineScope(Dispatchers.IO).launch {
            prefetchRoute(batches, this@MapDownloadHelper, tour, successCb, errCb)
        }
    }

    /* ── Style-loaded callback ─────────────────────────────────── */
    internal class StylePackLoadedAction(
        private val jobsLeft:   Ref.IntRef,
        private val helper:     MapDownloadHelper,
        private val scope:      Tour,
        private val onError:    (Throwable) -> Unit,
        private val onSuccess:  () -> Unit
    ) : () -> Unit {
        /**
         * The counter is decremented before the comparison, so only the call that brings it to
         * zero starts downloadRoutes. With two packs, the first call leaves 1 and the second
         * reaches 0.
         */
        override fun invoke() {
            if (--jobsLeft.element == 0) {
                helper.downloadRoutes(scope,
                    onSuccess  = onSuccess,
                    onError    = onError,
                    onProgress = IgnoreProgressCallback)
            }
        }
    }

    /* ── TileRegion helpers ────────────────────────────────────── */
    internal class TileRegionErrorHandler(
        private val tag:    String,
        private val helper: MapDownloadHelper,
        private val onError: (Throwable) -> Unit
    ) : (Throwable) -> Unit {
        /**
         * Every failing pack runs this handler, so onError can be called once per failed tag, each
         * time after a status 17 report.
         */
        override fun invoke(err: Throwable) {
            Log.e("MapDownloadHelper", "[$tag] Tiles error: ${err.message}")
            val msg = "TileRegion failed for $tag: ${err.message}"
            DownloadHelper.notifyDownloadStatus(helper.scope, helper.repository, helper.tourId, 17, helper.langId, msg, helper.osVersion)
            onError(err)
        }
    }


    /* ── tiny helpers ──────────────────────────────────────────── */
    private class ProgressForwarder(
        private val target: (Float, String) -> Unit
    ) : (Float, String) -> Unit {
        override fun invoke(p: Float, s: String) = target(p, s)
    }

    private class RouteCompleteCallback(
        private val target: (Float, String) -> Unit,
        private val done:   () -> Unit
    ) : () -> Unit {
        /**
         * The final progress message is always sent before the completion callback.
         */
        override fun invoke() {
            target(1f, "Route download complete"); done()
        }
    }

    private object OfflineManagerFactory : () -> OfflineManager {
        override fun invoke(): OfflineManager = OfflineManager()
    }

}
