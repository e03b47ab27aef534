/*
 * Holds two composable lambdas that `SearchBox` plugs into its `TextField`: `findLabel` as the
 * placeholder and `searchLabel` as the trailing button. Both are vals, so the same lambda instance
 * is passed on every composition.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.valentinilk.shimmer.shimmer

object SearchStrings {
    /**
     * Gray 16 sp placeholder text. The trailing space is part of the string, and the `Column`
     * holds just this one `Text`.
     */
    val findLabel: @Composable () -> Unit = {
        Column {
            Text(
                "Find ",
                color = Color(0xFFCDCDCD),
                style = TextStyle(
                    fontSize = 16.sp
                )
            )
        }
    }

    /**
     * A 50 dp round search button. Clipping comes before `shimmer` and `background`, which keeps
     * both inside the circle. `clickable` comes last, so the whole circle takes taps, and each tap
     * runs `EmptyAction`, which does nothing.
     */
    val searchLabel: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .shimmer()
                .background(AppColors.iconBackground)
                .clickable(
                onClick = EmptyAction
            ),
            contentAlignment = Alignment.Center
        ) {
            // A white search icon centred in the circle; its `contentDescription` lets
            // accessibility services announce it as "Search".
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
                tint = Color.White
            )
        }
    }
}
