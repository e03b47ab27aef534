package launcher

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * Delivers an Activity result that was held back (while a permission card was showing) to the
 * launcher that asked for it.
 */
object ActivityResultHandler {
    fun handle(activity: ComponentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        activity.activityResultRegistry.dispatchResult(requestCode, resultCode, data)
    }
}
