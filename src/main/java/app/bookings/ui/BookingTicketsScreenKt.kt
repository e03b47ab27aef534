/*
 * Draws the booking tickets screen as a full-size white column with a header row and a lazy list
 * beneath it. The header's close button sends the shared navigator back. The list takes the passed
 * tickets whole and hands them, with the same navigator, to one BookingTicketListItem, whose
 * invoke is called with each row index.
 */
package app.bookings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bookings.model.TicketTransferableList
import app.navigation.di.AppNavigator
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse

/**
 * Booking Tickets Screen: display booking ticket data
 */
@Composable
fun BookingTicketsScreen(
    navigator: AppNavigator,
    tickets: TicketTransferableList
) {
    // The outer column fills the screen and paints it white, so the header and the list sit on one
    // plain background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
    ) {
        // The header row is also white and centres its content vertically, with 16 dp of
        // horizontal and 12 dp of vertical padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping leaves this screen through navigator.navigateBack, and the extra 8 dp
            // padding adds room around the button.
            IconButton(
                onClick = { navigator.navigateBack() },
                modifier = Modifier.padding(8.dp)
            ) {
                // The colour is opaque black in ARGB, and the "Close" description is what
                // accessibility services read for the icon.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = Color(0xFF000000),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // This 12 dp gap separates the header from the first card.
        Spacer(modifier = Modifier.height(12.dp))
        // The PaddingValues order is start, top, end, bottom, so there are 16 dp at the sides and
        // 8 dp above and below; cards are 12 dp apart, which gives two gaps for three tickets.
        LazyColumn(
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // An empty list shows no cards.
            tickets.tickets.let {
                // The list is used in the order it arrives, because nothing here reorders it.
                val sortedList: List<BookingTicketsResponse> = it
                // There is one card per ticket, each read by index from the same list.
                val item = BookingTicketListItem(sortedList, navigator)
                // items asks for indices 0 to size-1 lazily, so only rows near the viewport are
                // composed; three tickets give indices 0, 1 and 2 on the same item instance.
                items(sortedList.size) { index -> with(item) { invoke(index) } }
            }
        }
    }
}
