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
import app.bookings.state.BookingTicketsState
import app.navigation.di.AppNavigator
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import org.jetbrains.compose.resources.painterResource

/**
 * Booking Tickets Screen: display booking ticket data
 */
@Composable
fun BookingTicketsScreen(
    navigator: AppNavigator,
    tickets: BookingTicketsState
) {
    // A full-screen white column holds a header bar with a close button, then the scrollable
    // ticket list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Close returns to the previous screen through the navigator.
            IconButton(
                onClick = { navigator.navigateBack() },
                modifier = Modifier.padding(8.dp)
            ) {
                // 0xFF000000 is opaque black in ARGB.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = Color(0xFF000000),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Content is inset 16 dp horizontally and 8 dp vertically, with 12 dp between cards.
        LazyColumn(
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A null ticket list shows no cards. An empty list shows none either.
            tickets.tickets?.let {
                val sortedList: List<BookingTicketsResponse> = it
                // There is one card per ticket, and each ticket is read by index from the same
                // list.
                items(sortedList.size){ index ->
                    ElevatedCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .clickable(onClick = OpenTicketAction(sortedList[index], navigator)),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White.copy(0.95f),
                            contentColor = Color.Black
                        ),
                        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp)
                    ) {
                        // The card body takes 95% of the card width, inside 8 dp of padding.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(0.95f)
                                .padding(8.dp)
                        ) {
                            // Created and Booked share one row, each weighted to half the width.
                            Row(
                                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                            ) {
                                LabelValueRow(label = "Created", value = "${getText(it[index].createdAt)}", modifier = Modifier.weight(0.5f))
                                LabelValueRow(label = "Booked", value = "${getText(it[index].booked)}", modifier = Modifier.weight(0.5f))
                            }
                            LabelValueRow(label = "Passenger Name", value = "${getText(it[index].passengerName)}")
                            LabelValueRow(label = "Passenger Ticket", value = "${getText(it[index].passengerTicket)}")
                            LabelValueRow(label = "Flight Number", value = "${getText(it[index].flightNumber)}")
                            LabelValueRow(label = "Flight Date", value = "${getText(it[index].flightDate)}")
                            LabelValueRow(label = "Reference", value = "${getText(it[index].reference)}")

                            // The file preview shows only when both url and filename are present.
                            // The card's tap action checks filename alone.
                            val ricoTicket = (it[index].url != null) && (it[index].filename != null)
                            if(ricoTicket){
                                // The label and the preview sit side by side, 8 dp apart and
                                // vertically centred.
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                                    Text(
                                        text = "Passenger Ticket:",
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = Color(0xFF388E3C)
                                    )

                                    // The preview is a 106 dp image icon with an eye badge over
                                    // its bottom-right corner.
                                    Box(modifier = Modifier.size(106.dp),) {
                                        // Color.Unspecified applies no tint, so the icon keeps its
                                        // own colours.
                                        Icon(
                                            modifier = Modifier.size(106.dp),
                                            imageVector = Icons.Default.Image,
                                            contentDescription = "JPG file",
                                            tint = Color.Unspecified
                                        )
                                        // scale shrinks the drawn badge to 55% without changing
                                        // its layout size.
                                        Icon(
                                            modifier = Modifier
                                                .align(androidx.compose.ui.Alignment.BottomEnd)
                                                .scale(0.55f),
                                            painter = painterResource(Res.drawable.picture_eye),
                                            contentDescription = "Picture eye",
                                            tint = Color.Unspecified
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
