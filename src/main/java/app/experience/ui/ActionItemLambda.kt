/*
 * Lazy-list item body that calls ExperienceTopBar with the stored callback in both callback slots,
 * ignoring scope and index.
 */
package app.experience.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import tour.composables.ExperienceTopBar

class ActionItemLambda( val content: () -> Unit ) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        ExperienceTopBar(content, content, composer, 0)
    }
}
