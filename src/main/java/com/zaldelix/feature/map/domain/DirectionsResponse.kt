package com.zaldelix.feature.map.domain

import com.google.gson.annotations.SerializedName

/** A walking route through a batch of points: the line of its first route. */
data class DirectionsResponse(@SerializedName("routes") val routes: List<Route>?) {
    data class Route(@SerializedName("geometry") val geometry: Geometry?)

    data class Geometry(
        @SerializedName("coordinates") val coordinates: List<List<Double>>?,
        @SerializedName("type") val type: String?
    )
}
