/*
 * Applies one fixed style to a Mapbox line layer builder: rounded caps and joins, width 5.0, a
 * blue color and half opacity.
 */
package app.download

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Configurator for line layer styling
 */
object LineLayerConfigurer : (LineLayerDsl) -> Unit {
    override fun invoke(builder: LineLayerDsl) {
        builder.lineCap(LineCap.ROUND)
        builder.lineJoin(LineJoin.ROUND)
        builder.lineWidth(5.0)
        builder.lineColor("#0077ff")
        // An opacity of 0.5 keeps the line semi-transparent over the map.
        builder.lineOpacity(0.5)
    }
}
