package app.payment

import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card form's expiry rule: valid through the expiry month, checked only once month and four-digit year are there. */
class PaymentCardFieldsTest {
    private fun valid(month: String, year: String): Boolean {
        var reported: Boolean? = null
        val isValid = mutableStateOf(true)
        updateExpiryValidity({ reported = it }, mutableStateOf(month), mutableStateOf(year), isValid)
        assertEquals(isValid.value, reported)
        return isValid.value
    }

    @Test
    fun expiryRule() {
        val now = LocalDate.now()
        val last = now.minusMonths(1)
        assertEquals(true, valid("%02d".format(now.monthValue), "${now.year}"))
        assertEquals(false, valid("%02d".format(last.monthValue), "${last.year}"))
        assertEquals(false, valid("13", "${now.year + 1}"))
        assertEquals(true, valid("01", "20"))
    }
}
