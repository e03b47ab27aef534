package app.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.cart.CartScreen
import app.navigation.di.AppNavigator
import com.ralvaren.ralvaren.app.feature.explore.ui.ViewAllGrid

@Composable
fun ViewAllGridScreen(list: ViewAllGrid, navigator: AppNavigator) {

    Column(modifier = Modifier.background(Color.White,
        RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the back action is wired. The text, menu and trailing content handlers do nothing.
        CartScreen(
            showBack = true,
            searchListener = {},
            showFooter = true,
            showHeader = false,
            onBack = {
                navigator.navigateBack()
            },
            onCheckout = {}
        ) {

        }

        // Fits as many columns of at least 128dp as the width allows. For example, a 360dp width
        // minus 32dp of padding leaves 328dp: two columns need 264dp with the gap, and three would
        // need 400dp.
        LazyVerticalGrid(columns = GridCells.Adaptive(128.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(16.dp)) {

            // When both lists are set, countryList wins. When both are null, the grid stays empty.
            if (list.countryList != null) {
                // The local copy gives the lambdas below a non-null list to capture.
                val countryList = list.countryList
                items(count = countryList.size, contentType = { index -> NullContentKey(countryList[index]) }, itemContent = DestinationItemContent(countryList,navigator))
            }
            else if (list.destinationList != null) {
                val destinationList = list.destinationList
                items(count = destinationList.size, contentType = { index -> NullResultLambda(destinationList[index]) }, itemContent = DestinationItemClickRow(destinationList,navigator))
            }

        }
    }
}
