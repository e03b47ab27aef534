package productdetail.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ui.PersonLinkButton

/**
 * The booking sheet's button (with the price per person): enabled once date, time, language and travellers are chosen.
 */
@Composable
fun BottomBuyNowBar(price: String?, enabled: Boolean, onAddToCart: () -> Unit) {
    PersonLinkButton(name = price, text = "Add to cart", enabled = enabled, modifier = Modifier.padding(16.dp), onClick = onAddToCart)
}
