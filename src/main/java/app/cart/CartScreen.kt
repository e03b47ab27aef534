/*
 * Renders the cart's white 56dp top app bar, whose slots are switched on by flags: a search chip
 * as the title, a back icon for navigation, and checkout and clear buttons as actions. The item
 * count comes from the injected CartViewModel. Every lifecycle event of the hosting owner is
 * forwarded to that model while this screen is in composition. All taps go out through callbacks,
 * so navigation, checkout and clearing are handled by the caller.
 */
package app.cart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import app.theme.IconTint
import com.ralvaren.ralvaren.app.core.cart.CartViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartScreen(
    model: CartViewModel = hiltViewModel(),
    showBack: Boolean = false,
    showSearch: Boolean = false,
    searchListener: (String) -> Unit,
    showFooter: Boolean = false,
    showHeader: Boolean = false,
    onBack: () -> Unit = {},
    onCheckout: () -> Unit = {},
    onClear: () -> Unit = {},
) {
    val itemCount = model.state.itemsCount
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner triggers disposal of the old observer before a new
    // one is registered. onDispose also removes the observer when the screen leaves composition,
    // which stops events from reaching the model.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> model.onLifecycleEvent(event) }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    TopAppBar(
        title = {
            Box(
                modifier = Modifier.fillMaxHeight().padding(horizontal = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The chip animates in and out as showSearch changes, and ChipContent also
                // receives the flag itself.
                AnimatedVisibility(showSearch) { ChipContent(showSearch, searchListener) }
            }
        },
        modifier = Modifier.fillMaxWidth().height(56.dp),
        navigationIcon = {
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
                AnimatedVisibility(showBack) { ClickableIconContent(onBack) }
            }
        },
        actions = {
            Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                // Shown only when showFooter is true, with the item count taken from the model
                // state at this composition.
                if (showFooter) CartButton(itemCount, onClick = onCheckout)
                // When both flags are set, the checkout button comes before the clear button in
                // the row.
                if (showHeader) {
                    // Nothing is cleared in the model here; tapping only invokes onClear, so the
                    // caller decides what clearing does.
                    IconButton(
                        onClick = { onClear() },
                        modifier = Modifier.width(35.dp).fillMaxHeight()
                    ) {
                        Icon(Icons.Filled.Clear, contentDescription = "Clear", tint = IconTint)
                    }
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
    )
}
