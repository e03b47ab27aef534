package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composer
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import components.DestinationCarouselSection
import explore.state.ExploreEffect
import kotlin.jvm.functions.Function3

class DestinationsSection(
    val destinations: List<Destinations>,
    val onDestinationClick: (Int) -> Unit,
    val selectedDestination: Destinations?,
    val allDestinations: List<Destinations>,
    val context: Context,
    val onDestinationSelect: (ExploreEffect) -> Unit
) : Function3<J.c_2, Composer, Int, Unit> {
    override fun invoke(item: J.c_2, composer: Composer, changed: Int) {
        // A masked value of 16 with composer.s() true only calls composer.y(), and no carousel is
        // emitted.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            val tags = listOf("destinations")
            // At least one destination is needed here, because index 0 of an empty list throws
            // IndexOutOfBoundsException.
            val name = destinations[0].name
            composer.L(-163109162)
            val callbackChanged = composer.K(onDestinationClick)
            var positionCallback = composer.f()
            // PositionClickAction is rebuilt only when onDestinationClick changes or the slot
            // holds Composer.a_2.b, so the carousel keeps one click instance across passes.
            if (callbackChanged || positionCallback === Composer.a_2.b) {
                positionCallback = PositionClickAction(onDestinationClick)
                composer.D(positionCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = positionCallback as (Int) -> Unit
            composer.C()
            DestinationCarouselSection(
                "Top destinations",
                "Discover the best destinations around the world",
                tags,
                destinations,
                name,
                onClick,
                m0.b_2.c(
                    -1474258519,
                    composer,
                    TopDestinationsLambda(selectedDestination, allDestinations, context, onDestinationSelect)
                ),
                composer,
                1577398
            )
        }
    }
}
