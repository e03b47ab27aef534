/*
 * Creates a MutableState holding no product list, the starting value for the screen's saved
 * previous search result.
 */
package app.explore.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

internal val NullStateHolder: () -> MutableState<List<ProductResponse>?> = {
    mutableStateOf(null)
}
