/*
 * Displays a centered "Loading search results" message with a 40dp circular progress spinner below
 * it. Apart from modifier it takes no input, so the caller decides when to show and remove it. The
 * spinner has no progress value and animates on its own until the composable leaves the screen.
 */
package app.explore.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

@Composable
fun LoadingSearchResults(
    modifier: Modifier = Modifier
) {
    // Vertical centering only has an effect when the caller's modifier gives the column more
    // height than its content, for example fillMaxSize.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Loading search results",
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 22.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.fontFamily
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = AppColors.progressIndicator
        )
    }
}
