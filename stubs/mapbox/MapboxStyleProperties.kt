// Stand-in for the Mapbox Maps SDK's style extension, layer property values (not served by Maven
// Central): only the members the app calls.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineCap(val value: String) { ROUND("round") }

enum class LineJoin(val value: String) { ROUND("round") }
