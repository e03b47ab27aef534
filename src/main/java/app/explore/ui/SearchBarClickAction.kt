/*
 * When the search bar is tapped, logs click_search_bar with an empty bundle and then calls
 * onResult with true.
 */
package app.explore.ui

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsLogger

class SearchBarClickAction(
    private val context: Context,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val params = Bundle(0)
        AnalyticsLogger.logEvent(context, "click_search_bar", params)
        val value = true
        onResult(value)
    }
}
