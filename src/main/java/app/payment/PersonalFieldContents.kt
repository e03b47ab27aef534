/*
 * Provides composable lambdas for a personal details form, giving each of four fields a label
 * lambda and a placeholder lambda; every lambda emits a single Text and can be passed straight
 * into a slot parameter.
 */
package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

object PersonalFieldContents {

    /**
     * Each label text ends with an asterisk, while the placeholder texts have none.
     */
    val firstNameLabelContent: @Composable () -> Unit = { Text("First Name *") }

    val firstNamePlaceholderContent: @Composable () -> Unit = { Text("Enter your first name") }

    val lastNameLabelContent: @Composable () -> Unit = { Text("Last Name *") }

    val lastNamePlaceholderContent: @Composable () -> Unit = { Text("Enter your family name") }

    val phoneLabelContent: @Composable () -> Unit = { Text("Mobile Phone *") }

    val phonePlaceholderContent: @Composable () -> Unit = { Text("Enter your contact number") }

    val emailLabelContent: @Composable () -> Unit = { Text("Email *") }

    val emailPlaceholderContent: @Composable () -> Unit = { Text("Enter your contact email") }
}
