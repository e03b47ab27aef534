/*
 * Loads a DestinationsResponse into the explore UI state and then refreshes the view model. The
 * response is captured at construction and passed on by create, so every run works on the same
 * response. invokeSuspend copies the current state with the response's country, interest and
 * destination lists, publishes it through uiState, and only then calls refresh.
 */
package app.explore.ui;

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.DestinationsResponse;
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import explore.state.ExploreState;

@DebugMetadata(c = "com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel$getDatas$1$1", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApplyDestinationsResponse extends SuspendLambda implements Function2 {
    public final ExploreViewModel this$0;
    // Captured once and never replaced; every instance made by create shares this response.
    public final DestinationsResponse $response;

    public ApplyDestinationsResponse(ExploreViewModel model, DestinationsResponse destinationsResponse, Continuation continuation) {
        super(2, continuation);
        this.this$0 = model;
        this.$response = destinationsResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; only the view model and response carry over.
        return new ApplyDestinationsResponse(this.this$0, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyDestinationsResponse) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result before any state is touched, so a failure leaves uiState
        // unchanged.
        ResultKt.throwOnFailure(obj);
        ExploreViewModel exploreViewModel = this.this$0;
        ExploreState state = exploreViewModel.currentState();
        DestinationsResponse destinationsResponse = this.$response;
        List<Destinations> countries = destinationsResponse.getCountries();
        List<Destinations> topInterests = destinationsResponse.getTopInterests();
        List<Destinations> topDestinations = destinationsResponse.getTopDestinations();
        // The first country becomes the selected one, as in the cache and the chips. A null or empty
        // list leaves it null.
        ExploreState newState = ExploreState.copy(state, false, false, countries, countries != null && !countries.isEmpty() ? countries.get(0) : null, topInterests, destinationsResponse.getTopDestinations(), destinationsResponse.getDestinations(), destinationsResponse.getInterests(), null, null, null, null, null, null, null, null, false, 2096143);
        // setValue comes before refresh, so uiState already holds the new lists when refresh runs.
        exploreViewModel.uiState.setValue(newState);
        ExploreViewModel.refresh(exploreViewModel);
        return Unit.INSTANCE;
    }
}
