package purchases

import android.content.Intent
import h.j_2
import j.a_2

/**
 * Lets a launcher be passed where an (Intent) -> Unit is expected.
 */
class LaunchIntentHandler(
    private val launcher: j_2<Intent, a_2>,
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The second argument is always null.
        launcher.a(intent, null)
    }
}
