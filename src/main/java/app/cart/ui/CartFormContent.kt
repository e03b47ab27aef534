package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.PersonalDetailsForm

/**
 * Texts and callbacks map by position: primary to first name, secondary to last name, tertiary to
 * phone, quaternary to email. Swapping constructor arguments silently swaps form fields.
 */
internal class CartFormContent(
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val quaternaryText: String,
    private val onPrimaryChange: (String) -> Unit,
    private val onSecondaryChange: (String) -> Unit,
    private val onTertiaryChange: (String) -> Unit,
    private val onQuaternaryChange: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        PersonalDetailsForm(
            firstName = primaryText,
            lastName = secondaryText,
            phone = tertiaryText,
            email = quaternaryText,
            onFirstNameChange = onPrimaryChange,
            onLastNameChange = onSecondaryChange,
            onPhoneChange = onTertiaryChange,
            onEmailChange = onQuaternaryChange
        )
    }
}
