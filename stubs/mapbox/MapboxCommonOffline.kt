// Stand-in for the Mapbox common offline API (not served by Maven Central): only the members the app calls.
package com.mapbox.common

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Geometry
import java.io.File

enum class NetworkRestriction { NONE, DISALLOW_EXPENSIVE, DISALLOW_ALL }

/** What a tile region holds: a style at some zoom levels. */
class TilesetDescriptor(val styleURI: String, val minZoom: Byte, val maxZoom: Byte)

class TileRegion(val id: String, val completedResourceCount: Long, val requiredResourceCount: Long)

class TileRegionError(val message: String)

class TileRegionLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

fun interface TileRegionCallback { fun run(result: Expected<TileRegionError, TileRegion>) }

fun interface TileRegionLoadProgressCallback { fun run(progress: TileRegionLoadProgress) }

class TileRegionLoadOptions private constructor(
    val geometry: Geometry?, val descriptors: List<TilesetDescriptor>, val metadata: Value?
) {
    class Builder {
        private var geometry: Geometry? = null
        private var descriptors: List<TilesetDescriptor> = emptyList()
        private var metadata: Value? = null
        fun geometry(geometry: Geometry) = apply { this.geometry = geometry }
        fun descriptors(descriptors: List<TilesetDescriptor>) = apply { this.descriptors = descriptors }
        fun metadata(metadata: Value) = apply { this.metadata = metadata }
        fun acceptExpired(accept: Boolean) = this
        fun networkRestriction(restriction: NetworkRestriction) = this
        fun build() = TileRegionLoadOptions(geometry, descriptors, metadata)
    }
}

/** Records the region as a file in the store's folder and completes. */
fun TileStore.loadTileRegion(
    id: String, options: TileRegionLoadOptions, progress: TileRegionLoadProgressCallback, callback: TileRegionCallback
) {
    val count = options.descriptors.size.toLong()
    File(path, id.replace(':', '_') + ".region").writeText(options.descriptors.joinToString("\n") { it.styleURI })
    progress.run(TileRegionLoadProgress(count, count))
    callback.run(Expected.value(TileRegion(id, count, count)))
}
