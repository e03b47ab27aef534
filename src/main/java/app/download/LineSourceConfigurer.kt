/*
 * Gives a GeoJSON source builder the single line geometry passed in at construction, as a
 * builder-configuration lambda.
 */
package app.download

import com.mapbox.geojson.LineString
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * Configurator for adding route line source
 */
class LineSourceConfigurer(
    private val lineString: LineString
) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.geometry(lineString)
    }
}
