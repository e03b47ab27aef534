/*
 * Draws a white, 90dp-tall bottom bar that pairs a price block with a single action button, in one
 * of two modes chosen by isCart. Outside cart mode it shows "From", the fromPrice text and "per
 * person", and the button reads "Book Now". In cart mode it shows price with a euro sign and "in
 * total" once isValid is true, or a prompt to fill the fields otherwise, and the button reads "Add
 * Cart". Prices arrive as ready-made strings, and the click is handed back through
 * buyNowClickListener.
 */
package app.explore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.IconButton
import app.theme.AppFonts

@Composable
fun BookingBar(
    isCart: Boolean = false,
    fromPrice: String,
    price: String,
    enabled: Boolean,
    isValid: Boolean = false,
    modifier: Modifier = Modifier,
    buyNowClickListener:()->Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 24.dp, end = 24.dp)
            .height(90.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ){
        Row {
            Column {
                // The "From" label appears only outside cart mode, stacked above the price text.
                if(!isCart){
                    Text(
                        text = "From",
                        style = TextStyle(
                            color = Color(0xFF161616),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = AppFonts.fontFamily
                        ),
                    )
                }
                // Cart and valid gives price plus "€", so "120" shows as "120€". Cart and invalid
                // gives the prompt, and outside cart mode fromPrice is shown unchanged. Size and
                // weight follow isValid alone, so outside cart mode, with isValid at its default
                // false, the price renders at 16sp Medium rather than 24sp Bold.
                Text(
                    text = if (isCart) if (isValid) buildString { append(price); append("€") } else "Fill the fields first." else fromPrice,
                    style = TextStyle(
                        color = Color(0xFF161616),
                        fontSize = if(isValid)24.sp else 16.sp,
                        fontWeight = if(isValid)FontWeight.Bold else FontWeight.Medium,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
            Spacer(modifier=Modifier.width(8.dp))
            // The suffix is aligned to the bottom of the inner row so it sits on the price's
            // baseline side. In cart mode it stays empty until isValid is true.
            Text(
                text = if (isCart) if (isValid) "in total" else "" else "per person",
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.fontFamily
                ),
                modifier = Modifier.align(Alignment.Bottom).padding(bottom = 4.dp),
            )
        }
        // The weighted spacer absorbs all leftover width, which pushes the button to the end of
        // the bar whatever the price text length.
        Spacer(modifier = Modifier.weight(1f))
        // Outside cart mode only enabled gates the button. In cart mode isValid is also required.
        // A click runs the callback outside cart mode, and in cart mode only when isValid is true.
        IconButton(
            text = if(isCart) "Add Cart" else "Book Now",
            onClick = {
                if(!isCart || isValid) buyNowClickListener.invoke()
            },
            enabled = (!isCart || isCart && isValid) && enabled,
            modifier = androidx.compose.ui.Modifier
        )
    }
}
