/*
 * Calls the received scope's a with the destination count, null, a per-index mapper that yields
 * null for every destination, and DestinationRowItem2 wrapped by m0.a_2 as the item content.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import kotlin.jvm.functions.Function1

class DestinationsRow(
    val destinations: List<Destinations>,
    val onDestinationClick: (Destinations) -> Unit
) : Function1<J.D_2, Unit> {
    override fun invoke(LazyRow: J.D_2) {
        val allDestinations = destinations
        LazyRow.a(
            allDestinations.size,
            null,
            DestinationItemKeyMapper(DestinationNullKey, allDestinations),
            m0.a_2(
                -632812321,
                true,
                DestinationRowItem2(allDestinations, onDestinationClick)
            )
        )
    }
}
