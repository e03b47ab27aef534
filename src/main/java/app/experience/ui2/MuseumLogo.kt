/*
 * Shows an optional round museum logo and an optional museum name side by side in one full-width
 * row. The logo comes from an image file under the current tour's storage directory and is drawn
 * only when that file exists and decodes to a bitmap. The name sits under a fixed caption in a
 * column. If both arguments are null, the row draws nothing.
 */
package app.experience.ui2

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.CurrentTour
import app.map.style.concat2
import app.theme.AppFonts
import com.ralvaren.ralvaren.R
import java.io.File

// =============================================================================
// Museum Logo
// =============================================================================
// Displays museum logo image and/or museum name.
// =============================================================================

@Composable
fun MuseumLogo(
    modifier: Modifier = Modifier,
    logoUrl: String? = null,
    museumName: String? = null
) {
    // fillMaxWidth is chained after the caller's modifier, so the row always spans the width. The
    // logo and the text column are centered vertically against each other.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Logo image (if available)
        logoUrl?.let { filename ->
            val logoSize = 40.dp
            // The clip comes before the background, so the black fill is cut to the 40dp circle
            // and shows behind any transparent pixels of the logo.
            val logoModifier = Modifier
                .width(logoSize)
                .height(logoSize)
                .clip(CircleShape)
                .background(
                    color = Color.Black,
                    shape = RectangleShape
                )
            
            // The path is built from CurrentTour.storageDir, the logos subfolder and the given
            // filename, joined by concat2.
            val logoFile = File(concat2(CurrentTour.storageDir, "/museums/logos/", filename))
            // A missing file gives null without trying to decode it, and BitmapFactory.decodeFile
            // also returns null for a file it cannot decode.
            val bitmap = if (logoFile.exists()) BitmapFactory.decodeFile(logoFile.absolutePath) else null
            val imageBitmap = bitmap?.asImageBitmap()
            
            imageBitmap?.let { image ->
                Image(
                    bitmap = image,
                    contentDescription = stringResource(R.string.cd_museum),
                    modifier = logoModifier,
                    contentScale = ContentScale.Crop
                )
                // The 16dp gap is added only when a logo is drawn, so without one the name starts
                // at the row's left edge.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        
        // Museum name (if available)
        museumName?.let { name ->
            Column {
                // The caption is a light grey 14sp string resource, set above the near-black 16sp
                // semibold name.
                Text(
                    text = stringResource(R.string.label_museum_user),
                    style = TextStyle(
                        color = Color(0xFFCDCDCD),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = AppFonts.fontFamily
                    )
                )
                Text(
                    text = name,
                    style = TextStyle(
                        color = Color(0xFF161616),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
        }
    }
}
