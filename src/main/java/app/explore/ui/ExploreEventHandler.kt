/*
 * Hands each effect to OnUIEventLambda inside a coroutine on the view model's scope, so invoke
 * returns without waiting for it to finish.
 */
package app.explore.ui

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import explore.state.ExploreEffect
import kotlinx.coroutines.launch

class ExploreEventHandler(
    private val model: ExploreViewModel
) : (ExploreEffect) -> Unit {
    override fun invoke(event: ExploreEffect) {
        model.viewModelScope.launch { OnUIEventLambda(event, model)() }
    }
}
