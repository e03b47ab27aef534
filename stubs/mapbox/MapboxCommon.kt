// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.common

import java.io.File

/** Global Mapbox settings: the access token the map and downloads use. */
object MapboxOptions {
    var accessToken: String = ""
}

/** A folder that holds downloaded map tiles and style packs. */
class TileStore private constructor(val path: File) {
    companion object {
        @JvmStatic
        fun create(path: String): TileStore = TileStore(File(path, "mapbox-tiles").apply { mkdirs() })
    }
}
