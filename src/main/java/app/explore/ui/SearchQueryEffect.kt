/*
 * Syncs the view model's search state with the text in the search field. A non-empty query that
 * differs from the stored searchString is saved, search is marked as loading, and a repository
 * search flow is handed to the view model. An empty query clears all results instead.
 * ExploreScreen calls this from an effect keyed on the query.
 */
package app.explore.ui

import androidx.compose.runtime.MutableState
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel

fun SearchQueryEffect(
    searchQuery: String,
    vm: ExploreViewModel,
    previousSearchResult: MutableState<List<ProductResponse>?>
) {
    if (searchQuery.isNotEmpty()) {
        // Taken before any new search starts, so it holds the products found for the previous
        // query.
        previousSearchResult.value = vm.currentState().searchResultProducts

        // An unchanged query, such as a rerun with the same text, starts no new search.
        if (searchQuery != vm.currentState().searchString) {
            vm.uiState.value = vm.currentState().copy(
                searchString = searchQuery
            )

            vm.uiState.value = vm.currentState().copy(searchLoading = true)

            if (searchQuery.isEmpty()) {
                vm.uiState.value = vm.currentState().copy(
                    searchResultAttractions = emptyList(),
                    searchResultCities = emptyList(),
                    searchResultCountries = emptyList(),
                    searchResultProducts = emptyList(),
                    searchResponse = null
                )
            } else {
                val flow = vm.productRepository.search(searchQuery)
                vm.launchSearch(flow)
            }
        }
    } else {
        // All four result lists and the response are cleared and searchString is reset to the
        // empty query; searchLoading is left as it is.
        vm.uiState.value = vm.currentState().copy(
            searchString = searchQuery,
            searchResultAttractions = emptyList(),
            searchResultCities = emptyList(),
            searchResultCountries = emptyList(),
            searchResultProducts = emptyList(),
            searchResponse = null
        )
    }
}
