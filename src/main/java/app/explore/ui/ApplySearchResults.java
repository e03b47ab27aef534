/*
 * Puts the results of a product search into the explore UI state. The response item is captured at
 * construction and reused by create. invokeSuspend copies the current state with the item's
 * attractions, cities, countries and products, plus the item itself, then publishes the copy
 * through uiState.
 */
package app.explore.ui;

import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem;
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel;

import explore.state.ExploreState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel$getSearchProducts$1$1", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApplySearchResults extends SuspendLambda implements Function2 {
    public final ExploreViewModel this$0;
    // The search response captured at construction; every instance made by create shares it.
    public final SearchProductsResponseItem $it;

    public ApplySearchResults(ExploreViewModel model, SearchProductsResponseItem searchProductsResponseItem, Continuation continuation) {
        super(2, continuation);
        this.this$0 = model;
        this.$it = searchProductsResponseItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplySearchResults(this.this$0, this.$it, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplySearchResults) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result is rethrown here, before the state is read.
        ResultKt.throwOnFailure(obj);
        ExploreViewModel exploreViewModel = this.this$0;
        ExploreState state = exploreViewModel.currentState();
        SearchProductsResponseItem searchProductsResponseItem = this.$it;
        // Both the separate lists and the whole item are stored, so the state keeps the full
        // response next to its parts.
        ExploreState newState = ExploreState.copy(state, false, false, null, null, null, null, null, null, null, searchProductsResponseItem.getAttractions(), searchProductsResponseItem.getCities(), searchProductsResponseItem.getCountries(), searchProductsResponseItem.getProducts(), null, this.$it, null, false, 1804285);
        // Publishes the copy; no refresh follows, unlike the destinations update.
        exploreViewModel.uiState.setValue(newState);
        return Unit.INSTANCE;
    }
}
