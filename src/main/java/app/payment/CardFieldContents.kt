/*
 * Holds fixed composable lambdas, each emitting one Text that names a card entry field, ready to
 * pass as slot content.
 */
package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

object CardFieldContents {

    val cardNumberContent: @Composable () -> Unit = { Text("Card Number") }

    val cvcContent: @Composable () -> Unit = { Text("CVC") }

    val monthContent: @Composable () -> Unit = { Text("MM") }

    val yearContent: @Composable () -> Unit = { Text("YYYY") }
}
