/*
 * Wraps an activity result launcher as a plain (Intent) -> Unit and launches each intent with no
 * options.
 */
package purchases

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class LaunchIntentHandler(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        launcher.launch(intent, null)
    }
}
