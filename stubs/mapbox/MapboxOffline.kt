// Stand-in for the Mapbox Maps SDK's offline API (not served by Maven Central): only the members the app calls.
// Style packs and tile regions complete at once through their callbacks; tile regions are recorded in the TileStore's folder.
package com.mapbox.bindgen

/** A value or an error. */
class Expected<E, V> private constructor(val error: E?, val value: V?) {
    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

/** Metadata attached to offline downloads. */
class Value(val contents: Any?)
