/*
 * Serves as a date-picker callback. Each call writes the chosen month index, day and year into
 * three shared Compose states, then logs a change_date event whose value is built from those
 * states after the update, in day/month/year order.
 */
package productdetail.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import unnamed.MonthWithIndex

class DateChangeHandler(
    private val context: Context,
    private val sku: String,
    private val productName: String,
    private val monthState: MutableState<Int>,
    private val dayState: MutableState<Int>,
    private val yearState: MutableState<Int>
) : (MonthWithIndex, Int, String) -> Unit {
    override fun invoke(month: MonthWithIndex, day: Int, year: String) {
        monthState.value = month.index
        dayState.value = day
        // A year that does not parse as an integer, such as "20x4", keeps the previous year while
        // month and day still change.
        yearState.value = year.toIntOrNull() ?: yearState.value
        val bundle = bundleOf(
            "sku" to sku,
            "product_name" to productName,
            "value" to "${dayState.value}/${monthState.value}/${yearState.value}"
        )
        AnalyticsLogger.logEvent(context, "change_date", bundle)
    }
}
