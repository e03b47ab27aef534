/*
 * Handles the result of a style pack download and, on success, starts the matching tile region
 * download for a tour. A style pack error is logged, reported through DownloadHelper and passed to
 * onError. On success, the coordinates of the tour's items give a padded bounding box. That box,
 * the style URI, the tour's zoom range and the screen density define the region fetched from the
 * helper's tile store. The region's outcome goes to TileDownloadCallback, which receives a
 * StylePackLoadedAction for success and a TileRegionErrorHandler for failure.
 */
package app.download

import android.util.Log
import app.core.TileDownloadCallback
import com.zaldelix.feature.experience.domain.model.MapBounds
import com.zaldelix.feature.experience.domain.model.NorthEast
import com.zaldelix.feature.experience.domain.model.SouthWest
import com.zaldelix.feature.experience.domain.model.Tour
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.common.NetworkRestriction
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileRegionLoadProgressCallback
import com.mapbox.common.loadTileRegion
import com.mapbox.common.TilesetDescriptor
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.StylePack
import com.mapbox.maps.StylePackCallback
import com.mapbox.maps.StylePackError
import com.mapbox.maps.TilesetDescriptorOptions
import kotlin.jvm.internal.Ref

class TileRegionStylePackCallback(
    private val tag: String,
    private val helper: MapDownloadHelper,
    private val tour: Tour,
    private val jobsLeft: Ref.IntRef,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: () -> Unit
) : StylePackCallback{
    override fun run(expected: Expected<StylePackError, StylePack>) {

        expected.error?.let {
            Log.e("MapDownloadHelper", "[$tag] StylePack error: ${it.message}")
            val errorMessage = "StylePack failed for $tag: ${it.message}"
            // Reports the failure with the helper's scope, repository, tour and language ids
            // before telling the caller through onError.
            DownloadHelper.notifyDownloadStatus(helper.scope, helper.repository, helper.tourId, 17, helper.langId, errorMessage, helper.osVersion)
            onError(RuntimeException("StylePackError: ${it.message}"))
        }

        expected.value?.let { stylePack ->
            Log.i("MapDownloadHelper", "[$tag] StylePack done: ${stylePack.styleURI}")

            // jobsLeft is a Ref.IntRef, so this action and whoever created this callback share one
            // mutable counter.
            val stylePackLoadedAction = MapDownloadHelper.StylePackLoadedAction(
                jobsLeft, helper, tour, onError, onSuccess
            )

            // Built with the same tag and onError as the style pack error path.
            val errHandler = MapDownloadHelper.TileRegionErrorHandler(
                tag, helper, onError
            )

            // Bounding box of the tour's items, padded by 0.005 degrees
            val latitudes = tour.items?.mapNotNull { it.lat?.toFloatOrNull() } ?: emptyList()
            // Items with a missing or unparseable value are dropped from each list separately, so
            // the two lists need not come from the same items.
            val longitudes = tour.items?.mapNotNull { it.lon?.toFloatOrNull() } ?: emptyList()
            val minLat = latitudes.minOrNull()
            // Example: latitudes 40.10 and 40.20 with longitudes -3.70 and -3.60 give NE about
            // (40.205, -3.595) and SW about (40.095, -3.705).
            val mapBounds = if (minLat != null) {
                val maxLat = latitudes.maxOrNull() ?: minLat
                val minLon = longitudes.minOrNull()
                if (minLon != null) {
                    val maxLon = longitudes.maxOrNull() ?: minLon
                    MapBounds(
                        NorthEast(maxLat + 0.005, maxLon + 0.005),
                        SouthWest(minLat - 0.005, minLon - 0.005)
                    ).also {
                        Log.d("MapDownloadHelper", "Calculated region bounds: NE=${it.northEast}, SW=${it.southWest}")
                    }
                } else {
                    // With latitudes but no longitudes, the box collapses to the single point 0,0.
                    MapBounds(NorthEast(0.0, 0.0), SouthWest(0.0, 0.0))
                }
            } else {
                // If no latitude parses at all, the result is the same zero box at 0,0.
                MapBounds(NorthEast(0.0, 0.0), SouthWest(0.0, 0.0))
            }

            // Points bounding your box (SW, NE)
            val pointList = listOf(
                Point.fromLngLat(mapBounds.southWest!!.lon!!, mapBounds.southWest!!.lat!!),
                Point.fromLngLat(mapBounds.northEast!!.lon!!, mapBounds.northEast!!.lat!!)
            )

            // The descriptor fixes the style, zoom range and pixel ratio. A null minZoom or
            // maxZoom makes the !! throw a NullPointerException inside this callback.
            val tilesetDescriptor: TilesetDescriptor =
                helper.offlineManager.createTilesetDescriptor(
                    TilesetDescriptorOptions.Builder()
                        .styleURI(stylePack.styleURI)
                        .minZoom(tour.minZoom?.toByte()!!)
                        .maxZoom(tour.maxZoom?.toByte()!!)
                        .pixelRatio(helper.context.resources.displayMetrics.density)
                        .build()
                )

            // The geometry is the box spanned by the two corner points. The metadata carries the same packageId
            // and tag as the region id.
            val tileRegionLoadOptions = TileRegionLoadOptions.Builder()
                .geometry(
                    Polygon.fromLngLats(
                        listOf(
                            listOf(
                                pointList[0],
                                Point.fromLngLat(pointList[1].longitude(), pointList[0].latitude()),
                                pointList[1],
                                Point.fromLngLat(pointList[0].longitude(), pointList[1].latitude()),
                                pointList[0]
                            )
                        )
                    )
                )
                .descriptors(listOf(tilesetDescriptor))
                .metadata(Value("my-outdoors-tile-region:${helper.tourId}:$tag"))
                .acceptExpired(true)
                .networkRestriction(NetworkRestriction.NONE)
                .build()

            // The region id is the tour id and tag, matching the metadata. Progress updates are
            // ignored, and the final result goes to TileDownloadCallback.
            helper.tileStore.loadTileRegion(
                "${helper.tourId}:$tag",
                tileRegionLoadOptions,
                TileRegionLoadProgressCallback { },
                TileDownloadCallback(tag, stylePackLoadedAction, helper, errHandler)
            )
        }
    }
}
