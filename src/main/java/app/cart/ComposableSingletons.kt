/*
 * Holds two ready-made composable icon lambdas, a back arrow tinted with the shared IconTint and a
 * notifications bell in a fixed light grey, so callers can pass the same instances wherever an
 * icon slot is needed.
 */
package app.cart

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.IconTint

object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = IconTint
        )
    }

    val `lambda-1NotificationIcon`: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Notifications,
            contentDescription = "Notifications Icon",
            tint = Color(0xFFCDCDCD),
        )
    }
}
