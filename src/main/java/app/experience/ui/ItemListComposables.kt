/*
 * Keeps shared lazy-list content blocks, each created once as a field of this object, that call
 * ColorHelper.spacer with a fixed size (10, 16, 20 or 110) and the bare Modifier while ignoring
 * the item scope and index.
 */
package app.experience.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.ComposableLambda
import app.ui.ColorHelper

object ItemListComposables {
    @JvmField
    val spacer16Content =
        ComposableLambda(608649688, false) { _: LazyItemScope, composer: Composer, _: Int -> ColorHelper.spacer(16, Modifier, composer) }

    /**
     * Same block as spacer16Content; only the first ComposableLambda argument differs.
     */
    @JvmField
    val spacer16AltContent =
        ComposableLambda(-1695608928, false) { _: LazyItemScope, composer: Composer, _: Int ->
            ColorHelper.spacer(16, Modifier, composer)
        }
    @JvmField
    val spacer20Content =
        ComposableLambda(1725692766, false) { _: LazyItemScope, composer: Composer, _: Int -> ColorHelper.spacer(20, Modifier, composer) }

    @JvmField
    val spacer10Content =
        ComposableLambda(852027164, false) { _: LazyItemScope, composer: Composer, _: Int -> ColorHelper.spacer(10, Modifier, composer) }
    /**
     * Same block as spacer20Content, differing only in the first ComposableLambda argument.
     */
    @JvmField
    val spacer20AltContent =
        ComposableLambda(-21638438, false) { _: LazyItemScope, composer: Composer, _: Int ->
            ColorHelper.spacer(20, Modifier, composer)
        }
    @JvmField
    val spacer110Content =
        ComposableLambda(1689012409, false) { _: LazyItemScope, composer: Composer, _: Int ->
            ColorHelper.spacer(110, Modifier, composer)
        }
}
