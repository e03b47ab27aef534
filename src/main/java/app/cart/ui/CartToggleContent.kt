package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.payment.PaymentCardFields

/**
 * Maps by position onto card fields: primary to number, secondary to month, tertiary to year,
 * quaternary to CVC.
 */
internal class CartToggleContent(
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val quaternaryText: String,
    private val onPrimaryChange: (String) -> Unit,
    private val onSecondaryChange: (String) -> Unit,
    private val onTertiaryChange: (String) -> Unit,
    private val onQuaternaryChange: (String) -> Unit,
    private val checkedState: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The expiry check writes straight into checkedState, so its owner sees the result on
        // the next recomposition.
        PaymentCardFields(
            cardNumber = primaryText,
            month = secondaryText,
            year = tertiaryText,
            cvv = quaternaryText,
            onCardNumberChange = onPrimaryChange,
            onMonthChange = onSecondaryChange,
            onYearChange = onTertiaryChange,
            onCvvChange = onQuaternaryChange,
            onDateValidityChanged = { checkedState.value = it }
        )
    }
}
