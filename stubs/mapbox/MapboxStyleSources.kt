// Stand-in for the Mapbox Maps SDK's style extension, GeoJSON sources (not served by Maven Central):
// only the members the app calls. The builder keeps the geometry it is given; nothing draws it.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Geometry

class GeoJsonSource {
    class Builder(val sourceId: String) {
        var geometry: Geometry? = null
            private set

        fun geometry(value: Geometry) = apply { geometry = value }
    }
}
