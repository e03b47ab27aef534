/*
 * Renders the destination at a given index of a lazy row as a DestinationCard, and a tap on the
 * card hands that destination to onDestinationClick.
 */
package app.explore.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.DestinationCard
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import kotlin.jvm.functions.Function4

class DestinationRowItem2(
    val destinations: List<Destinations>,
    val onDestinationClick: (Destinations) -> Unit
) : Function4<J.c_2, Int, Composer, Int, Unit> {
    override fun invoke(
        item: J.c_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed2 = changed
        // Bits are added only where changed leaves them unset: 4 or 2 according to
        // composer.K(item), then 32 or 16 according to composer.i(index).
        if ((changed and 6) == 0) {
            changed2 = changed2 or (if (composer.K(item)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or (if (composer.i(index)) 32 else 16)
        }
        // For changed 0 with K true and i false, changed2 is 4 or 16 = 20, and 20 and 0x93 is 16,
        // not 146, so the card is drawn.
        if ((changed2 and 0x93) == 146 && composer.s()) {
            composer.y()
        } else {
            val destination = destinations[index]
            val size = 150.0f

            DestinationCard(
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.f_2.s(Modifier.a_5, size),
                    size
                ),
                destination.mainImage,
                destination.name,
                destination.products ?: 0,
                DestinationClickAction2(onDestinationClick, destination),
                composer,
                6,
                0
            )
        }
    }
}
