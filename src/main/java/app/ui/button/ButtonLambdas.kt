/*
 * Holds reusable composable content for buttons: empty content, a drawable icon, back and close
 * icons tinted onBackground, and toggle switches fixed off or on.
 */
package app.ui.button

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTheme
import com.ralvaren.ralvaren.R

object ButtonLambdas {
    val emptyContent = @Composable {}

    val iconContent = @Composable {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(painter = painterResource(id = R.drawable.icon_user_widget), contentDescription = null)
    }

    val backIconContent = @Composable {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back icon", tint = AppTheme.colors.onBackground)
    }

    val closeIconContent = @Composable {
        Icon(imageVector = Icons.Filled.Close, contentDescription = "Close icon", tint = AppTheme.colors.onBackground)
    }

    /**
     * No checked value is passed, so this relies on ToggleSwitch's default. Changes are ignored.
     */
    val switchOffContent = @Composable {
        ToggleSwitch(
            onCheckedChange = NoOpAction
        )
    }

    /**
     * Changes are ignored, so the switch stays checked.
     */
    val switchOnContent = @Composable {
        ToggleSwitch(
            checked = true,
            onCheckedChange = NoOpCallback
        )
    }
}
