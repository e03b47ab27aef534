/*
 * Renders one booking ticket as a card inside a lazy list. The class holds the ticket list and an
 * AppNavigator, and its invoke extension on LazyItemScope is called with a row index to draw that
 * ticket. The card shows an icon badge beside the venue, then a line giving the city. When the
 * ticket has a url, it also shows a download button whose click action is an OpenTicketAction
 * built from the ticket and the navigator.
 */
package app.bookings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsRun
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import app.core.ui.DualIconButton
import app.navigation.di.AppNavigator
import app.theme.AppFonts

class BookingTicketListItem(
   private val tickets: List<BookingTicketsResponse>,
   private val onDownload: AppNavigator,
) {
   /**
    * As an operator invoke on LazyItemScope, it can be called directly with an index, as in
    * `this(index)`, from inside a lazy list item block.
    */
   @Composable
   public operator fun LazyItemScope.invoke(index: Int) {
      // tickets.get throws IndexOutOfBoundsException when index is outside 0 until tickets.size,
      // so callers must take indices from this same list's size.
      val ticket = tickets.get(index)
      Card(
         modifier = Modifier.fillMaxWidth(1f),
         shape = RoundedCornerShape(8.dp),
         colors = CardDefaults.cardColors(containerColor = Color.White),
         border = BorderStroke(1.dp, Color.LightGray)
      ) {
         Column(modifier = Modifier.padding(16.dp)) {
            Row(
               verticalAlignment = Alignment.CenterVertically
            ) {
               Box(
                  modifier = Modifier.size(32.dp).clip(CircleShape).background(color = Color(4293259519L)),
                  contentAlignment = Alignment.Center
               ) {
                  Icon(
                     imageVector = Icons.Filled.DirectionsRun,
                     contentDescription = null,
                     modifier = Modifier.size(20.dp),
                     tint = Color(4282090230L)
                  )
               }
               Spacer(modifier = Modifier.width(12.dp))
               // A null venue becomes an empty string, so the Text still occupies its place in the
               // row; long names are cut after two lines with an ellipsis.
               val venue = ticket.venue ?: ""

               Text(
                  text = venue,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 2,
                  style = TextStyle(
                     color = Color(4279637526L),
                     fontSize = 16.sp,
                     fontWeight = FontWeight(600),
                     fontFamily = AppFonts.fontFamily
                  )
               )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row {
               Text(
                  text = "in ",
                  style = TextStyle(
                     color = Color.Gray,
                     fontSize = 14.sp,
                     fontWeight = FontWeight.Normal,
                     fontFamily = AppFonts.fontFamily
                  )
               )
               // A null city gives an empty string, leaving the gray "in " prefix standing alone.
               val city = ticket.city ?: ""

               Text(
                  text = city,
                  style = TextStyle(
                     color = Color(4279637526L),
                     fontSize = 14.sp,
                     fontWeight = FontWeight.SemiBold,
                     fontFamily = AppFonts.fontFamily
                  )
               )
            }
            Spacer(modifier = Modifier.height(16.dp))
            val url = ticket.url
            // A null url hides the button completely, while a blank url still shows it but
            // disabled; for example "  " gives enabled = false.
            if (url != null) {
               // remember, keyed on ticket and onDownload, keeps the same OpenTicketAction across
               // recompositions and builds a new one only when either key changes.
               DualIconButton(
                  text = "Download ticket",
                  enabled = !url.isBlank(),
                  modifier = Modifier.fillMaxWidth(1f).height(44.dp),
                  trailingIcon = 2131231195,
                  onClick = remember(ticket, onDownload) { OpenTicketAction(ticket, onDownload) }
               )
            }
         }
      }
   }
}
