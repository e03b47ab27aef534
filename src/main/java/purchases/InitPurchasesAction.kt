/*
 * Launches a coroutine in the view model's viewModelScope that constructs OnRefreshCoroutine for
 * that model; the coroutine is cancelled when the model is cleared.
 */
package purchases

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch

class InitPurchasesAction(private val model: PurchasesViewModel) : () -> Unit {

    override fun invoke() {
        model.viewModelScope.launch { OnRefreshCoroutine(model) }
    }
}
