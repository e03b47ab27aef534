package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.PersonalDetailsForm

/**
 * Texts and callbacks map by position: primary to notes, secondary to message, tertiary to email,
 * quaternary to contact. Swapping constructor arguments silently swaps form fields.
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
            notesText = primaryText,
            messageText = secondaryText,
            emailText = tertiaryText,
            contactText = quaternaryText,
            onNotesChange = onPrimaryChange,
            onMessageChange = onSecondaryChange,
            onEmailChange = onTertiaryChange,
            onContactChange = onQuaternaryChange
        )
    }
}
