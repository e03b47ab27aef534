/*
 * Draws a white bottom navigation bar with one item for each NavTab entry, in entry order. The
 * caller owns the selection: it passes the selected tab as a lowercase name and receives the
 * lowercase name of whichever tab is tapped.
 */
package app.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.ui.TabLabel

@Composable
fun BottomNavigation(
    selectedTab: String,
    onTabSelected: (String) -> Unit,
) {
    NavigationBar(containerColor = Color.White) {
        NavTab.entries.forEach { tab ->
            val tabName = tab.name.lowercase()
            // A tab counts as selected only if selectedTab equals its lowercased enum name, e.g.
            // an entry named ABC matches "abc" but not "ABC".
            val isSelected = tabName == selectedTab

            // The transparent indicator removes the default highlight, so selection shows only
            // through the icon swap and the isSelected flag passed to TabLabel.
            NavigationBarItem(selected = isSelected,
                onClick = { onTabSelected(tab.name.lowercase()) },
                icon = {
                    Image(
                        painter = painterResource(
                            if (isSelected) tab.selectedIcon else tab.unselectedIcon
                        ), contentDescription = tab.label
                    )
                },
                modifier = Modifier.height(50.dp),
                label = { TabLabel(tab.label, isSelected) },
                colors = NavigationBarItemDefaults.colors(indicatorColor = Color.Transparent))
        }
    }
}
