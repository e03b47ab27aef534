// Stand-in for the Mapbox Maps SDK's style extension, line layers (not served by Maven Central):
// only the members the app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

interface LineLayerDsl {
    fun lineCap(lineCap: LineCap): LineLayerDsl
    fun lineJoin(lineJoin: LineJoin): LineLayerDsl
    fun lineWidth(lineWidth: Double): LineLayerDsl
    fun lineColor(lineColor: String): LineLayerDsl
    fun lineOpacity(lineOpacity: Double): LineLayerDsl
}
