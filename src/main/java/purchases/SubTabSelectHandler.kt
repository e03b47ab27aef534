/*
 * Stores the chosen PurchaseFilter in the Compose state so that readers of that state recompose.
 */
package purchases

import androidx.compose.runtime.MutableState

class SubTabSelectHandler(
    private val subTabState: MutableState<PurchaseFilter>,
) : (PurchaseFilter) -> Unit {

    override fun invoke(subTab: PurchaseFilter) {
        subTabState.value = subTab
    }
}
