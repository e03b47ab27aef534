// Stand-in for the Mapbox Maps SDK's map view and point annotations (not served by Maven Central):
// only the members the app calls. The view draws no map; its annotations are kept in a list.
package com.mapbox.maps.plugin.annotation.generated

import com.google.gson.JsonElement
import com.mapbox.geojson.Point

class PointAnnotation(val point: Point, private val data: JsonElement?) {
    fun getData(): JsonElement? = data
}

class PointAnnotationOptions {
    var point: Point? = null
    var data: JsonElement? = null
    fun withPoint(point: Point) = apply { this.point = point }
    fun withData(data: JsonElement) = apply { this.data = data }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager {
    val annotations = mutableListOf<PointAnnotation>()
    val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    fun create(option: PointAnnotationOptions) = PointAnnotation(option.point!!, option.data).also { annotations += it }
    fun deleteAll() = annotations.clear()
    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)
}

fun com.mapbox.maps.plugin.annotation.AnnotationPlugin.createPointAnnotationManager() = manager
