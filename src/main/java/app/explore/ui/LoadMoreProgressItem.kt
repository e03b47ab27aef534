package app.explore.ui

import androidx.compose.runtime.Composer
import e0.l0_2
import kotlin.jvm.functions.Function3
import progress.LoadingOverlay

class LoadMoreProgressItem(
    val loadMoreState: l0_2<Boolean>
) : Function3<J.c_2, Composer, Int, Unit> {
    override fun invoke(item: J.c_2, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            // The flag is the negation of loadMoreState, so a true state passes false to
            // LoadingOverlay.
            val show = !loadMoreStateValue(loadMoreState)
            LoadingOverlay(show, LoadingStyle.listItem, composer, 48)
        }
    }
}
