/*
 * Reports a back-button click by launching sendBackButtonClicked in viewModelScope, so the caller
 * does not wait for it.
 */
package app.map.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchViewModelAction(private val viewModel: MapViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.sendBackButtonClicked()
        }
    }
}
