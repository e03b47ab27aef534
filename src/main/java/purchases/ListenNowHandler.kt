/*
 * Starts a tour from the purchases list. It logs click_listen_now with the tour and language ids,
 * then calls MainActivity.startTour with a LaunchIntentHandler over the given launcher. Any intent
 * passed to that handler goes through the result launcher. The context must be a MainActivity,
 * because any other context throws ClassCastException at the cast.
 */
package purchases

import analytics.AnalyticsLogger.logEvent
import androidx.core.os.bundleOf as createBundle
import android.content.Context
import android.content.Intent
import com.ralvaren.ralvaren.app.core.MainActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class ListenNowHandler(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Int, Int?) -> Unit {

    override fun invoke(tourId: Int, langId: Int?) {
        // A null language id becomes 2, e.g. (8, null) starts tour 8 in language 2.
        val effectiveLangId = langId ?: 2
        val b = createBundle(
            "tour_id" to tourId,
            "lang_id" to effectiveLangId,
            "filter" to " all_tours/downloads/tickets",
        )
        logEvent(context, "click_listen_now", b)
        (context as MainActivity).startTour(
            tourMetaDataId = tourId,
            langId = effectiveLangId,
            launchIntent = LaunchIntentHandler(launcher = launcher),
        )
    }
}
