/*
 * Maps search results onto the shared card composables; each card's click hands its own product or
 * destination back through the given callback. Products become full-width tour cards, the two row
 * composables lay cards out in horizontally scrolling rows with 8 dp gaps, and the single
 * destination card spans the width.
 */
package app.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.TourCard
import app.explore.composables.TourItemCard
import app.session.formatDuration
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

// The result rows of the explore search: tours as full cards, cities and attractions as rows of
// destination cards, countries one card a line.

@Composable
fun SearchProductItem(product: ProductResponse, onSearchProductSelected: (ProductResponse) -> Unit) {
    // The category is the first category's name or empty, the audio-language count is 0 when
    // languages is null, and the 360 flag is set when any category is named exactly "Virtual
    // Tours". salesPrice goes in as the original price and retailPrice as the price; the favourite
    // tap does nothing here.
    TourItemCard(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        title = product.title,
        rating = product.averageRating,
        reviewCount = product.ratingCount,
        duration = formatDuration(product.duration),
        originalPrice = product.salesPrice,
        price = product.retailPrice,
        audioLanguages = product.languages?.size ?: 0,
        category = product.categories?.getOrNull(0)?.name ?: "",
        imageDescription = product.productImage,
        has360Images = product.categories?.find { it.name == "Virtual Tours" } != null,
        onFavoriteClick = {},
        onItemClick = { onSearchProductSelected(product) }
    )
}

@Composable
fun SearchDestinationsRow(destinations: List<Destinations>, onSearchDestinationSelected: (Destinations) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(destinations) { destination ->
            TourCard(
                modifier = Modifier.width(150.dp).height(179.dp),
                imageUrl = destination.mainImage,
                title = destination.name,
                tourCount = destination.products,
                onClick = { onSearchDestinationSelected(destination) }
            )
        }
    }
}

@Composable
fun SearchDestinationItem(destination: Destinations, onSearchDestinationSelected: (Destinations) -> Unit) {
    // The bottom padding sits inside the 150 dp height because it comes after height in the chain,
    // leaving 142 dp for the card.
    TourCard(
        modifier = Modifier.fillMaxWidth().height(150.dp).padding(bottom = 8.dp),
        imageUrl = destination.mainImage,
        title = destination.name,
        tourCount = destination.products,
        onClick = { onSearchDestinationSelected(destination) }
    )
}

/**
 * Attraction cards use the image field rather than mainImage, are square at 150 dp, and pass no
 * tour count, unlike the city cards.
 */
@Composable
fun SearchAttractionsRow(attractions: List<Destinations>, onSearchDestinationSelected: (Destinations) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(attractions) { attraction ->
            TourCard(
                modifier = Modifier.width(150.dp).height(150.dp),
                imageUrl = attraction.image,
                title = attraction.name,
                onClick = { onSearchDestinationSelected(attraction) }
            )
        }
    }
}
