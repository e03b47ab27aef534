/*
 * Draws a 40dp-tall, full-width top bar with 16dp side padding. A close icon is pinned to the left
 * edge and calls onBackClickListener. A right-aligned row holds the map title and a menu icon, and
 * tapping anywhere in that row calls goMapClickListener. Both actions are passed in by the caller,
 * so the bar keeps no state of its own.
 */
package tour.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvaren.ralvaren.R
import app.theme.AppFonts

/**
 * Barra superior com botões de voltar e mapa
 *
 * @param onBackClickListener Callback ao clicar no botão voltar
 * @param goMapClickListener Callback ao clicar no botão mapa
 */
@Composable
fun ExperienceTopBar(
    onBackClickListener: () -> Unit,
    goMapClickListener: () -> Unit,
) {
    // A Box places each child by its own align call, so the close icon and the map group sit at
    // opposite edges without a spacer between them. The fixed 40dp height is what
    // fillMaxHeight(1f) resolves to in both children.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(40.dp)
    ) {
        // Botão Voltar
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.action_close),
            modifier = Modifier
                .width(40.dp)
                .fillMaxHeight(1f)
                .align(Alignment.CenterStart)
                .clickable { onBackClickListener() }
        )

        // Título e ícone do mapa, alinhados à direita
        Row(
            modifier = Modifier
                .fillMaxHeight(1f)
                .align(Alignment.CenterEnd)
                .clickable { goMapClickListener() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title color is a fixed ARGB value rather than a theme color, so it does not
            // change with the color scheme.
            Text(
                text = stringResource(R.string.title_map),
                style = TextStyle(
                    color = Color(0xFFE2545A),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily
                ),
            )
            // The 12dp gap sits inside the clickable Row, so taps between title and icon also go
            // to goMapClickListener. The icon has a null contentDescription, leaving the title as
            // the only spoken label for this tap target.
            Spacer(modifier = Modifier.width(12.dp))

            // Ícone à direita do título
            Image(
                painter = painterResource(R.drawable.ic_menu),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight(1f)
            )
        }
    }
}
