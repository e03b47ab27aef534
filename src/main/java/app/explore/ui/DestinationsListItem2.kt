/*
 * Composes the destinations row: J.b_2.b receives padding values, an 8f spacing value and a
 * DestinationsRow, and each row item passes taps to onDestinationClick.
 */
package app.explore.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import kotlin.jvm.functions.Function3

class DestinationsListItem2(
    val destinations: List<Destinations>,
    val onDestinationClick: (Destinations) -> Unit
) : Function3<J.c_2, Composer, Int, Unit> {
    override fun invoke(
        item: J.c_2,
        composer: Composer,
        changed: Int
    ) {
        // 0x51 keeps bits 64, 16 and 1, and the call is skipped only when just bit 16 of these is
        // set and composer.s() is true, so changed 17 still draws.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            val padding = 16.0f
            J.b_2.b(
                androidx.compose.foundation.layout.e_2.l(Modifier.a_5, 0.0f, padding, 0.0f, 0.0f, 13),
                null,
                androidx.compose.foundation.layout.e_2.d(padding, 0.0f, padding, 0.0f, 10),
                false,
                I.d_2.i(8.0f),
                null,
                null,
                false,
                DestinationsRow(destinations, onDestinationClick),
                composer,
                24966,
                234
            )
        }
    }
}
