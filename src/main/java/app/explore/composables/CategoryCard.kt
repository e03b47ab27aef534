/*
 * Draws a white, rounded category tile with an icon picked from the category id and the name
 * centred under it; the whole card is the tap target.
 */
package app.explore.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import com.ralvaren.ralvaren.R

/**
 * Category tile: the category's icon above its name; ids map to icons as in the category header.
 */
@Composable
fun CategoryCard(modifier: Modifier, id: Int?, name: String?, onClick: () -> Unit) {
    // Four known ids each pick their own icon; any other id, or null, falls back to the
    // places-to-visit icon, the same one id 8526 gets.
    val iconId = when (id) {
        8526 -> R.drawable.ic_places_to_visit
        9799 -> R.drawable.ic_tours
        8527 -> R.drawable.ic_whats_on
        9974 -> R.drawable.ic_walks
        else -> R.drawable.ic_places_to_visit
    }
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(0.dp, Color(0xFFE5E5E5)),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // The column fills the card and centres both ways, so icon and name sit in the middle of
        // whatever size the caller's modifier gives.
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name doubles as the content description, so a null name leaves the icon without
            // one for accessibility services.
            Image(painter = painterResource(id = iconId), contentDescription = name, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.height(12.dp))
            // A null name shows as empty text.
            Text(
                text = name ?: "",
                textAlign = TextAlign.Center,
                style = TextStyle(color = Color(0xFF161616), fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = AppFonts.fontFamily)
            )
        }
    }
}
