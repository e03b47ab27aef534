package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * Item da lista que exibe a seção de destinos quando não está carregando
 * */
internal class ConditionalSectionItem(private val loading: MutableState<Boolean>, private val onEvent: (ExploreEffect) -> Unit, private val destinations: List<Destinations>, private val visitedDestinations: List<Destinations>, private val context: Context) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The section shows only while loading is false. Reading loading.value here makes this
        // item recompose whenever loading changes.
        FadeScaleVisibility(visible = !loading.value, content = { VisitSectionContent(onEvent, destinations, visitedDestinations, context)() })
    }

}
