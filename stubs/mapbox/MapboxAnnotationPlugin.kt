// Stand-in for the Mapbox Maps SDK's annotation plugin (not served by Maven Central): only the
// members the app calls.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin {
    val manager = PointAnnotationManager()
}

val MapView.annotations: AnnotationPlugin get() = annotationPlugin
