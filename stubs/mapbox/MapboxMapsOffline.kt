// Stand-in for the Mapbox Maps SDK's style packs (not served by Maven Central): only the members the app calls.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.common.TilesetDescriptor

/**
 * Unlike the Mapbox SDK, which downloads the style's resources in the background, this stub
 * fetches nothing and ignores the rasterization mode. It calls progress and then callback at once,
 * on the caller's thread, reporting 1 of 1 resources.
 */
enum class GlyphsRasterizationMode { NO_GLYPHS_RASTERIZED_LOCALLY, IDEOGRAPHS_RASTERIZED_LOCALLY, ALL_GLYPHS_RASTERIZED_LOCALLY }

class StylePack(val styleURI: String, val completedResourceCount: Long, val requiredResourceCount: Long)

class StylePackError(val message: String)

class StylePackLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

fun interface StylePackCallback { fun run(result: Expected<StylePackError, StylePack>) }

fun interface StylePackLoadProgressCallback { fun run(progress: StylePackLoadProgress) }

class StylePackLoadOptions private constructor(val metadata: Value?) {
    class Builder {
        private var metadata: Value? = null
        fun glyphsRasterizationMode(mode: GlyphsRasterizationMode) = this
        fun metadata(metadata: Value) = apply { this.metadata = metadata }
        fun build() = StylePackLoadOptions(metadata)
    }
}

class TilesetDescriptorOptions private constructor(val styleURI: String, val minZoom: Byte, val maxZoom: Byte) {
    class Builder {
        private var styleURI = ""
        private var minZoom: Byte = 0
        private var maxZoom: Byte = 16
        fun styleURI(uri: String) = apply { styleURI = uri }
        fun minZoom(zoom: Byte) = apply { minZoom = zoom }
        fun maxZoom(zoom: Byte) = apply { maxZoom = zoom }
        fun pixelRatio(ratio: Float) = this
        fun build() = TilesetDescriptorOptions(styleURI, minZoom, maxZoom)
    }
}

/** Loads style packs: each one completes at once. */
class OfflineManager {
    fun loadStylePack(
        styleURI: String, options: StylePackLoadOptions, progress: StylePackLoadProgressCallback, callback: StylePackCallback
    ) {
        progress.run(StylePackLoadProgress(1, 1))
        callback.run(Expected.value(StylePack(styleURI, 1, 1)))
    }

    fun createTilesetDescriptor(options: TilesetDescriptorOptions) =
        TilesetDescriptor(options.styleURI, options.minZoom, options.maxZoom)
}
