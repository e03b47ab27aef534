/*
 * Restarts the warm-up screen's composable with the composer that is passed in.
 */
package app.networking.warmup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.a_2

class WarmupScreenContent(
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    // Re-invokes the composable with its recorded change flags
    override fun invoke(composer: Composer, int: Int) {
        // Bit 0 is always set before the update, so recorded flags of 6 become 7 before
        // updateChangedFlags and the call to a_2.h.
        a_2.h(updateChangedFlags(changed or 1), composer)
    }
}
