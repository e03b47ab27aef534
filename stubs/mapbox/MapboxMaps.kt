// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.maps

import com.mapbox.common.MapboxOptions
import com.mapbox.common.TileStore

enum class TileStoreUsageMode { DISABLED, READ_ONLY, READ_AND_UPDATE }

/** Map settings shared by every map view. */
class MapsOptions {
    var tileStore: TileStore? = null
    var tileStoreUsageMode: TileStoreUsageMode = TileStoreUsageMode.READ_ONLY
}

private val sharedMapsOptions = MapsOptions()

val MapboxOptions.mapsOptions: MapsOptions get() = sharedMapsOptions
