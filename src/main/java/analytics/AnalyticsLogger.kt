package analytics

import android.content.Context
import android.os.Bundle
import api.DataError
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's usage events to Firebase Analytics and turns API errors into what the screens
 * show.
 */
object AnalyticsLogger {
    fun logEvent(context: Context, name: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    /**
     * The message of an error the backend answered with; NoInternet and Unknown come back as they
     * are, so callers can tell them apart from a backend message.
     */
    internal fun getErrorMessage(error: DataError): Any =
        if (error is DataError.CodedError) error.message.orEmpty() else error

    /** The text shown for a backend error code. */
    fun errorMessage(code: Int): String = when (code) {
        0 -> "An unexpected error occurred."
        else -> "The request could not be completed (error $code)."
    }
}
