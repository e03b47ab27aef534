/*
 * Builds a booking bottom sheet with month, day and year scroll wheels, then either a time
 * dropdown or a no-availability notice, and then language and travelers dropdowns.
 * BookingBottomSheetContent holds the selected date as local state. Each wheel reports a settled
 * value through a callback that clamps the day into range and then calls onDateSelected. Any
 * change of year, month or day reruns an effect that logs a screen view and clears the chosen
 * time. The two selector composables share one pattern: derive the centred row from the scroll
 * position, snap to it when scrolling stops, and report it only if it differs from the last
 * reported value.
 */
package unnamed

import analytics.AnalyticsLogger
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.core.MainActivity
import app.core.ui.DropdownField
import java.util.Calendar
import kotlinx.coroutines.launch
import app.theme.AppFonts

/**
 * Date choices stay local and go out only through the callbacks, while the caller supplies the
 * time, language and traveler options and the loading flag. buttonStatus gets the completeness
 * flag once on first composition and again each time it flips.
 */
@Composable
fun BookingBottomSheetContent(
    dismiss: () -> Unit,
    onDateSelected: (MonthWithIndex, Int, String) -> Unit,
    onTimeSelected: (String?) -> Unit,
    selectedTravelers: String,
    onTravelersSelected: (String?) -> Unit,
    onLanguageSelected: (String?) -> Unit,
    availableTimes: List<String>,
    availableLanguages: List<String>,
    availableTravelers: List<String>,
    buttonStatus: (Boolean) -> Unit,
    isLoading: Boolean = false
) {
    // Read here because a CompositionLocal can't be read inside the LaunchedEffect coroutine
    // below.
    val context = LocalContext.current


    // Not remembered, so today's date is read again on every recomposition.
    val calendar = Calendar.getInstance()
    val initialYear = calendar.get(Calendar.YEAR)
    val initialMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-based
    val initialDay = calendar.get(Calendar.DAY_OF_MONTH)

    // Selected year and month (month is 1-based)
    var year by remember { mutableIntStateOf(initialYear) }
    var month by remember { mutableIntStateOf(initialMonth) }

    // Months available for the selected year; past months are hidden for the current year
    val months = remember(year) {
        // The filter compares each entry's index with the 1-based month. For example, with today
        // in March of the current year, the list runs from March to December, and any later year
        // gets the full list.
        if (year == initialYear) {
            MainActivity.monthList.filter { it.index >= initialMonth }
        } else {
            MainActivity.monthList
        }
    }


    // For example, year 2024 and month 2 give 29, and year 2023 and month 2 give 28.
    val last = remember(year, month) { daysInMonth(year, month) }
    // Built again on every recomposition, so the remembered filter below keeps the list from the
    // composition where year or month last changed.
    val daysList =  (1..last).map { it.toString() } // e.g., days 1 through 31
    // Past days are hidden for the current month
    val availableDays = remember(year, month) {
        // For example, if today is the 15th of June, June offers 15 to 30 in the current year, and
        // every other month offers 1 to its last day.
        if (year == initialYear && month == initialMonth) daysList.filter { it.toInt() >= initialDay } else daysList
    }
    // Starts at 1, because daysList always begins with "1". In the current month the day wheel
    // can't find "1" in availableDays and opens on its first row, today's day. Its first idle
    // check then reports that day, which sets days to it.
    var days by remember { mutableIntStateOf(daysList.firstOrNull()?.toIntOrNull() ?: initialDay) }
    // first throws if no month matches. This can't happen at start, because the list for the
    // current year begins at initialMonth and month equals initialMonth.
    var currentMonth by remember { mutableStateOf(months.first { it.index == month }) }

    // Keyed on the parameter, so a new selectedTravelers from the caller replaces any local
    // choice.
    var travelers by remember(selectedTravelers) { mutableStateOf(selectedTravelers) }
    //  Time state
    var selectedTime by remember { mutableStateOf<String?>(null) }
    var selectedLanguage by remember { mutableStateOf<String?>(null) }

    // Check if all selections are made
    val isComplete by remember {
        // The Int values never produce an empty string, so in practice completeness depends on a
        // chosen time, a chosen language and a non-empty travelers value.
        derivedStateOf {
            month.toString().isNotEmpty() && days.toString().isNotEmpty() &&
                    year.toString().isNotEmpty() && selectedTime != null &&
                    selectedLanguage != null && travelers.isNotEmpty()
        }
    }

    // Log the screen view and clear the selected time whenever the date changes
    LaunchedEffect(year, month,days) {
        val bundle = bundleOf(
            "screen_name" to "booking_dates_page",
            "screen_class" to "buy_now_bottom_sheet",
            "page_type" to ""
        )

        AnalyticsLogger.logEvent(context,
            "SCREEN_VIEW",
            bundle
        )

        // Clears a time chosen for an earlier date. The effect also runs on first composition, so
        // the caller receives onTimeSelected(null) once at start.
        selectedTime = null
        onTimeSelected(null)

    }

    // Button enable/disable logic

    LaunchedEffect(isComplete) {
        // Runs at start with the current value and again on each change of isComplete.
        buttonStatus(isComplete)
    }

    Column(modifier = Modifier
        .fillMaxWidth().padding(16.dp)) {

        Text(
            "Select Date",
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )
        Spacer(modifier = Modifier.height(8.dp))

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly){
            // Falls back to the first listed month when the current one is filtered out. The year
            // selector moves the month into range, so this is only a safeguard.
            ScrollableMonthSelector(months, months.firstOrNull { it.index == currentMonth.index } ?: months.first(), {
                // Clamps the kept day to the new month before reporting. For example, day 31
                // becomes 30 when April is chosen, and day 10 becomes 15 when the current month is
                // chosen on the 15th. onDateSelected receives the month that has just been set.
                currentMonth = it
                month = it.index
                days = days.coerceIn(if (year == initialYear && month == initialMonth) initialDay else 1, daysInMonth(year, month))
                onDateSelected(currentMonth, days, year.toString())
            }, modifier = Modifier.weight(1F))
            // Rebuilds the day wheel whenever days changes. The wheel reads selectedItem only on
            // first composition, so without this a day clamped by the month or year wheel would
            // not show.
            key(days) {
                ScrollableStringSelector(availableDays, days.toString(), {
                    days = it.toInt()
                    onDateSelected(currentMonth, days, year.toString())
                }, modifier = Modifier.weight(1F))
            }
            // Offers years from the current one through 2033 inclusive.
            ScrollableStringSelector((initialYear..2033).map { it.toString() }, year.toString(), {
                year = it.toInt()
                // Returning to the current year with an earlier month selected moves the month to
                // the first month that is still open, which is initialMonth.
                if (year == initialYear && month < initialMonth) {
                    currentMonth = MainActivity.monthList.first { m -> m.index >= initialMonth }
                    month = currentMonth.index
                }
                days = days.coerceIn(if (year == initialYear && month == initialMonth) initialDay else 1, daysInMonth(year, month))
                // it is the chosen year as text, the same value as year.toString().
                onDateSelected(currentMonth, days, it)
            }, modifier = Modifier.weight(1F))
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The notice appears only once loading has finished with no times. While loading, the
        // dropdown is shown and receives the loading flag.
        if(availableTimes.isEmpty() && !isLoading){
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFEF3F2), RoundedCornerShape(8.dp))
                    .border(1.dp, Color(0xFFE35056), RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(
                    text = "No availability for selected date. Please select a different date",
                    style = TextStyle(
                        color = Color(0xFFE35056),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
        }else{
            // Time Dropdown

            DropdownField(
                label = "Select time",
                placeholder = "Select time...",
                options = availableTimes,
                selectedValue = selectedTime,
                onItemSelected = {
                    selectedTime = it
                    onTimeSelected(it)
                },
                isLoading = isLoading
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {

            // Language Dropdown
            Box(modifier = Modifier.weight(1f)) {
                DropdownField(
                    label = "Language", placeholder = "For audio...",
                    options = availableLanguages, selectedValue = selectedLanguage,
                    onItemSelected = {selectedLanguage = it
                        onLanguageSelected(it)
                    }
                )

            }
            Spacer(modifier = Modifier.width(16.dp))
            // Travelers Dropdown

            Box(modifier = Modifier.weight(1f)) {
                DropdownField(
                    label = "Travelers",
                    options = availableTravelers, selectedValue = travelers,
                    onItemSelected = {
                        travelers = it ?: "1"
                        onTravelersSelected(it)
                    }
                )
            }
        }
    }
}

/**
 * For example, on the 31st, setting February without first setting day 1 would roll the date into
 * March and return March's length.
 */
private fun daysInMonth(year: Int, month: Int): Int = Calendar.getInstance().apply {
    set(Calendar.DAY_OF_MONTH, 1) // Avoid rolling over into the next month
    set(Calendar.YEAR, year)
    set(Calendar.MONTH, month - 1) // Calendar.MONTH is 0-based
}.getActualMaximum(Calendar.DAY_OF_MONTH)

/**
 * Draws a wheel of five 50 dp rows. selectedItem is read only on first composition, for the start
 * row and the last reported value, so later changes take effect only if the caller re-keys the
 * wheel.
 */
@Composable
fun ScrollableStringSelector(items: List<String>, selectedItem: String, onItemSelected: (String) -> Unit, modifier: Modifier = Modifier) {
    val itemHeight = 50.dp
    val visibleItemCount = 5 // Number of items to display
    val totalHeight = itemHeight * visibleItemCount

    var selectedItemStringState by remember { mutableStateOf(selectedItem) }
    // An item not in the list opens the wheel on its first row.
    val initialIndex = items.indexOf(selectedItem)
    val startIndex = if (initialIndex >= 0) initialIndex else 0
    val listState = rememberLazyListState(initialFirstVisibleItemIndex =  startIndex)
    val coroutineScope = rememberCoroutineScope()
    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }

    // The next item counts as centered once the first one is scrolled past half its height
    val firstVisibleIndex by remember {
        // Rounds the scroll position to the nearest row. For example, with 100 px rows, an offset
        // of 60 px past row 3 counts as row 4. The index is clamped so that scrolling past the
        // last row can't go beyond it.
        derivedStateOf {
            var index = listState.firstVisibleItemIndex
            if (listState.firstVisibleItemScrollOffset >= itemHeightPx / 2){
                index += 1
                index = if (index >= items.size) items.size - 1
                    else index
            }
            index
        }
    }

    // Snap to the centered item when scrolling stops and report it if it changed
    LaunchedEffect(listState.isScrollInProgress) {
        // The snap animation is itself a scroll, so it yields another stop event. The
        // changed-value check keeps that second stop from reporting twice. The first emission,
        // when idle, reports nothing unless the centred item differs.
        snapshotFlow { listState.isScrollInProgress }.collect{ isScrolling ->
            if (!isScrolling) {
                // Snaps only when off the centred item: a snap to where the list already is would
                // stop again and restart this effect without end.
                if (listState.firstVisibleItemIndex != firstVisibleIndex || listState.firstVisibleItemScrollOffset != 0)
                    listState.animateScrollToItem(firstVisibleIndex)
                // The snap has finished when this line runs, so firstVisibleIndex now names the
                // row at the centre.
                val item = items[firstVisibleIndex]
                if (selectedItemStringState != item){
                    selectedItemStringState = item
                    onItemSelected(item)
                }
            }
        }
    }

    // Five rows make the box 250 dp tall.
    Box(modifier = modifier.width(80.dp).height(totalHeight), contentAlignment = Alignment.Center) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(vertical = (totalHeight - itemHeight) / 2),
            verticalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            itemsIndexed(items) { index, item ->
                val isSelected = index == firstVisibleIndex
                Text(
                    text = item,
                    modifier = Modifier
                        .height(itemHeight)
                        .fillMaxWidth()
                        .clickable { coroutineScope.launch { listState.animateScrollToItem(index) } },
                    style = if (isSelected) {
                        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)
                    } else {
                        TextStyle(fontSize = 16.sp, color = Color.Gray)
                    }
                )
            }
        }
    }
}

/**
 * Works like ScrollableStringSelector but holds MonthWithIndex entries, matches them by their
 * index, and highlights the caller's selectedItem instead of the live centred row.
 */
@Composable
fun ScrollableMonthSelector(items: List<MonthWithIndex>, selectedItem: MonthWithIndex, onItemSelected: (MonthWithIndex) -> Unit, modifier: Modifier = Modifier) {
    val itemHeight = 50.dp
    val visibleItemCount = 5 // Number of items to display
    val totalHeight = itemHeight * visibleItemCount

    var selectedItemStringState by remember { mutableStateOf(selectedItem) }
    // Matches by index rather than by object equality, so a month from a different list instance
    // is still found.
    val initialIndex = items.indexOfFirst { it.index == selectedItem.index }
    val startIndex = if (initialIndex >= 0) initialIndex else 0
    val listState = rememberLazyListState(initialFirstVisibleItemIndex =  startIndex)
    val coroutineScope = rememberCoroutineScope()
    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }

    // The next item counts as centered once the first one is scrolled past half its height
    val firstVisibleIndex by remember(items) {
        derivedStateOf {
            var index = listState.firstVisibleItemIndex
            if (listState.firstVisibleItemScrollOffset >= itemHeightPx / 2){
                index += 1
                index = if (index >= items.size) items.size - 1
                else index
            }
            index
        }
    }

    // Snap to the centered item when scrolling stops and report it if it changed
    LaunchedEffect(listState.isScrollInProgress) {
        snapshotFlow { listState.isScrollInProgress }.collect{ isScrolling ->
            if (!isScrolling) {
                // Snaps only when off the centred item: a snap to where the list already is would
                // stop again and restart this effect without end.
                if (listState.firstVisibleItemIndex != firstVisibleIndex || listState.firstVisibleItemScrollOffset != 0)
                    listState.animateScrollToItem(firstVisibleIndex)
                val item = items[firstVisibleIndex]
                // Compared by index, so an equal month from a new list instance is not reported
                // again.
                if (selectedItemStringState.index != item.index){
                    selectedItemStringState = item
                    onItemSelected(item)
                }
            }
        }
    }

    Box(modifier = modifier.width(80.dp).height(totalHeight), contentAlignment = Alignment.Center) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(vertical = (totalHeight - itemHeight) / 2),
            verticalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            itemsIndexed(items) { index, item ->
                val isSelected = selectedItem.index == item.index
                Text(
                    text = item.name,
                    modifier = Modifier
                        .height(itemHeight)
                        .fillMaxWidth()
                        .clickable { coroutineScope.launch { listState.animateScrollToItem(index) } },
                    style = if (isSelected) {
                        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)
                    } else {
                        TextStyle(fontSize = 16.sp, color = Color.Gray)
                    }
                )
            }
        }
    }
}
