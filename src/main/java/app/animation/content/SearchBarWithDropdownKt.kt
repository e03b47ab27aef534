/*
 * Draws a single-line search field whose placeholder cycles through eight category words with a
 * vertical slide, and whose round trailing button clears the typed text. A looping effect advances
 * a shared index every three seconds, and the placeholder animation reads that index. The typed
 * text lives in saveable state, and each change reruns an effect that passes it to onSearch once
 * it has three or more characters. When focusOnStart and showDropdown are both true, a separate
 * coroutine focuses the field and opens the keyboard, and disposing the effect cancels that
 * coroutine.
 */
package app.animation.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.SearchButtonColor

@Composable
fun SearchBarWithDropdown(
    modifier: Modifier = Modifier,
    topPadding: Dp = 50.dp,
    showDropdown: Boolean = true,
    focusOnStart: Boolean = false,
    onSearch: (String) -> Unit = SearchTextNoOpLambda
) {
    // The rotating placeholder word is chosen from this list by an index from 0 to 7, and the
    // list's size sets where the index wraps.
    val items = listOf("Attractions", "Cities", "Countries", "Museums", "Monuments", "Tours", "Experiences", "Activities")
    // Plain remember rather than saveable, so the rotation restarts at the first word whenever the
    // composable is recreated.
    val currentIndex = remember { mutableStateOf(0) }
    // The field attaches this through its modifier, and the start-up job requests focus on it.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    
    // Rotates the suggested category in the placeholder every 3 seconds
    LaunchedEffect(Unit) {
        // Loops until the effect is cancelled, which happens when the composable leaves
        // composition.
        while (true) {
            delay(3000)
            // Wraps around: from index 7, (7 + 1) % 8 gives 0, which is Attractions again.
            currentIndex.value = (currentIndex.value + 1) % items.size
        }
    }
    
    // Keyed only on focusOnStart, so a later change to showDropdown on its own does not rerun this
    // effect.
    DisposableEffect(focusOnStart) {
        val job = if (focusOnStart && showDropdown) {
            // This scope is not tied to composition, so onDispose has to cancel the job, or the
            // focus request could still run after the field is gone.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                ShowKeyboardJob(focusRequester, keyboardController).see()
            }
        } else null
        
        onDispose {
            job?.cancel()
        }
    }
    
    // Starts empty through EmptyQueryStateLambda and keeps the typed text when the composable is
    // recreated.
    val searchText = rememberSaveable(init = EmptyQueryStateLambda)
    
    // Restarts on every text change, including the first composition, so restored text of three or
    // more characters is sent to onSearch again.
    LaunchedEffect(searchText.value) {
        // For example, typing M, then Mu, then Mus calls onSearch only for Mus, and clearing the
        // field calls nothing.
        if (searchText.value.length >= 3) {
            onSearch(searchText.value)
        }
    }
    
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(topPadding),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Disabled when showDropdown is false, so no text can be entered then.
        TextField(
            value = searchText.value,
            onValueChange = { newValue ->
                searchText.value = newValue
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            enabled = showDropdown,
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            ),
            placeholder = {
                Row {
                    // A fixed prefix; both it and the rotating word use 12 sp when showDropdown is
                    // true and 16 sp otherwise.
                    Text(
                        text = "Find ",
                        color = Color(0xFFCDCDCD),
                        style = TextStyle(fontSize = if (showDropdown) 12.sp else 16.sp)
                    )
                    // On each index change, the new word slides in from one full height below
                    // while the old word leaves one full height upward.
                    AnimatedContent(
                        targetState = items[currentIndex.value],
                        transitionSpec = {
                            slideInVertically(initialOffsetY = ToIntLambda) togetherWith
                                slideOutVertically(targetOffsetY = NegateIntLambda)
                        }
                    ) { item ->
                        Text(
                            text = item,
                            style = TextStyle(fontSize = if (showDropdown) 12.sp else 16.sp)
                        )
                    }
                }
            },
            trailingIcon = {
                Box(
                    modifier = Modifier
                        .size(topPadding)
                        .clip(CircleShape)
                        .background(SearchButtonColor, RectangleShape)
                        .clickable { searchText.value = "" },
                    contentAlignment = Alignment.Center
                ) {
                    // Any tap on this button clears the text; when the text is already empty, the
                    // search icon is showing and the tap changes nothing.
                    Icon(
                        imageVector = if (searchText.value.isNotEmpty()) Icons.Default.Clear else Icons.Default.Search,
                        contentDescription = if (searchText.value.isNotEmpty()) "Clear" else "Search",
                        tint = Color.White
                    )
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(25),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                focusedIndicatorColor = Color(0xFFCDCDCD),
                unfocusedIndicatorColor = Color(0xFFCDCDCD),
                unfocusedContainerColor = Color.White
            )
        )
    }
}
