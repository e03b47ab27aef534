package app.booking.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Contenido reutilizable de Composable que representa un botón de copiar,
 * mostrando un texto "Copy" y un ícono de copiar.
 *
 * Este composable es solo contenido. Debe usarse como contenido de un Button.
 */
internal object CopyReferenceButton {

    // Contenido del botón: fila con texto e ícono
    val copyButtonContent: @Composable RowScope.() -> Unit = {

        // Crea una fila horizontal que centra el contenido verticalmente
        Row(verticalAlignment = Alignment.CenterVertically) {

            // Muestra el texto "Copy"
            Text(
                text = "Copy",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFonts.fontFamily
                )
            )

            // Espaciador de 4.dp
            Spacer(modifier = Modifier.width(4.dp))

            // Muestra el ícono del botón copiar
            Icon(
                imageVector = Icons.Rounded.ContentCopy,
                contentDescription = "Copy reference code",
                modifier = Modifier.size(18.dp),
                tint = Color.Black
            )
        }
    }
}
