/*
 * A callback taking two image positions that logs a "swipe_images" event with the sku and product
 * name.
 */
package productdetail.ui

import android.content.Context
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger

internal class SwipeImagesAction(
    private val context: Context,
    private val sku: String,
    private val productName: String
) : Function2<Int, Int, Unit> {
    /**
     * Direction comes from comparing positions: 2 to 3 logs "right", 3 to 2 logs "left", and equal
     * positions also log "left".
     */
    override fun invoke(from: Int, to: Int) {
        AnalyticsLogger.logEvent(
            context,
            "swipe_images",
            bundleOf(
                "sku" to sku,
                "product_name" to productName,
                "direction" to if (to > from) "right" else "left",
            ),
        )
    }
}
