// Stand-in for the Mapbox Maps SDK's map view (not served by Maven Central): only the members the
// app calls. It draws no map.
package com.mapbox.maps

import android.content.Context
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class MapView(context: Context) : FrameLayout(context) {
    internal val annotationPlugin = AnnotationPlugin()
}
