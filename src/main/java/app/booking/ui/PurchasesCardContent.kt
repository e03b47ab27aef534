/*
 * Shows a purchases screen with a two-tab pill selector above a lazy list of purchase groups, plus
 * spacer and empty-message items taken from TicketsListContent. Purchases are grouped by
 * referenceCode, and each group becomes one entry passed to purchaseList. That entry's view
 * callback reports the group's first referenceCode to onTicketClick. The selected tab lives in
 * remembered state, so tapping a tab calls onTabClick and then recomposes the list with that tab's
 * groups.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchases.model.PurchasesModel
import app.tickets.purchaseList
import app.theme.AppFonts

@Composable
fun PurchasesTickets(
    list: List<PurchasesModel> = emptyList(),
    onTicketClick: (String?) -> Unit,
    onTabClick: (String) -> Unit,
) {

    // Holds "Upcoming" or "All". remember keeps the choice across recompositions, and the string
    // must match the tab labels and the checks below exactly.
    var selectedTab = remember { mutableStateOf("Upcoming") }

    // Filters before grouping, so every inner list shares one referenceCode. groupBy keeps
    // first-seen order, so codes A, B, A yield [[A1, A2], [B]].
    val upComingList = list.filter { it.isUpcoming }.groupBy { it.referenceCode }.values.toList()
    // Groups every purchase without filtering, so the All tab includes upcoming ones too.
    val pastList = list.groupBy { it.referenceCode }.values.toList()


    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {

        LazyColumn(
            modifier = Modifier.padding(16.dp)
        ) {

            item {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(50))
                        .background(Color.White)
                        .border(1.dp, Color.LightGray, RoundedCornerShape(50))
                        .padding(2.dp),
                ) {
                    // Each label is both the shown text and the value stored in selectedTab. The
                    // selected tab gets a pink fill and red text.
                    listOf("Upcoming", "All").forEach { tab ->

                        val backgroundColor =
                            if (selectedTab.value == tab) Color(0xFFFADCDD) else Color.White
                        val textColor =
                            if (selectedTab.value == tab) Color(0xFFE35056) else Color.Black

                        // Reports the tab before updating selectedTab. Both labels map to
                        // themselves, so onTabClick receives the tab's own string.
                        val noRapidClick = {
                            onTabClick(
                                if (tab == "Upcoming") "Upcoming" else "All"
                            )
                            selectedTab.value = tab

                        }
                        // weight(1f) splits the row evenly between the two tabs.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(backgroundColor)
                                .clickable(onClick = noRapidClick)
                                .weight(1f)
                                .padding(vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = tab,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = AppFonts.fontFamily,
                                    color = textColor
                                ),
                            )
                        }
                    }
                }
            }

            item(content = TicketsListContent.spacerItemLambda)

            // Only one branch emits items, since selectedTab holds a single label at a time.
            if (selectedTab.value == "Upcoming") {

                if (upComingList.isEmpty()) {
                    item(content = TicketsListContent.noTicketsMessageLambda)

                } else {
                    // Each group is one lazy item. groupBy never yields an empty group, so first()
                    // always finds an element.
                    items(
                        count = upComingList.size,
                    ) { index ->

                        purchaseList(upComingList[index], onViewClick = {
                            onTicketClick(upComingList[index].first().referenceCode)
                        })
                    }
                }
            }

            if (selectedTab.value == "All") {

                if (pastList.isEmpty()) {
                    item(content = TicketsListContent.noTicketsMessageAltLambda)

                } else {
                    items(
                        count = pastList.size,
                    ) { index ->

                        purchaseList(pastList[index], onViewClick = {
                            onTicketClick(pastList[index].first().referenceCode)
                        })
                    }
                }
            }

            // Trailing spacer closes the list after whichever tab's content was emitted.
            item(content = TicketsListContent.bottomSpacerLambda)

        }
    }
}
