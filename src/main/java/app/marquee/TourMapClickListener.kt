/*
 * Handles map taps by logging a screen-view analytics event tagged with the tour's fields, then
 * opening the tapped point in Google Maps through a geo URI, or showing a toast when no app can
 * take it.
 */
package app.marquee

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import com.zaldelix.feature.experience.domain.model.Tour
import com.google.firebase.analytics.FirebaseAnalytics
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener

/**
 * Logs a screen view and opens the clicked location in Google Maps.
 */
class TourMapClickListener(
    private val tour: Tour?,
    private val context: Context
) : OnMapClickListener {
    override fun onMapClick(point: Point): Boolean {

        // A null tour still logs the event, with null values for the language, ID and name keys.
        AnalyticsLogger.logEvent(
            context, name = FirebaseAnalytics.Event.SCREEN_VIEW, params = bundleOf(
                Pair(FirebaseAnalytics.Param.SCREEN_NAME, "experience_main_page"),
                Pair("lang_id", tour?.langId),
                Pair("tour_id", tour?.id),
                Pair("tour_name", tour?.name)
            )
        )
        val latitude = point.latitude()
        val longitude = point.longitude()

        // A tap at latitude 48.85, longitude 2.35 yields "geo:48.85,2.35".
        val uri = "geo:${latitude},${longitude}"
        val gmmIntentUri = uri.toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.`package` = "com.google.android.apps.maps" // Use Google Maps

        // Checking resolution first avoids the ActivityNotFoundException that startActivity would
        // throw.
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        } else {
            Toast.makeText(context, "Google Maps is not installed", Toast.LENGTH_SHORT).show()
        }
        // Returning true marks the click as consumed.
        return true
    }
}
