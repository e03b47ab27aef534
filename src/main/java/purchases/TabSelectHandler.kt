/*
 * Writes the chosen PurchasesTab into the shared Compose state so that observers recompose.
 */
package purchases

import androidx.compose.runtime.MutableState

class TabSelectHandler(
    private val tabState: MutableState<PurchasesTab>,
) : (PurchasesTab) -> Unit {

    override fun invoke(tab: PurchasesTab) {
        tabState.value = tab
    }
}
