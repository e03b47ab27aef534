/*
 * Applies a connectivity status change to the explore UI state. Each status handed to invoke goes
 * through create into a fresh instance that keeps it in L$0. invokeSuspend then turns that status
 * into one boolean in a copied ExploreState and publishes the copy through the view model's
 * uiState.
 */
package app.explore.ui;

import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel;

import network.ConnectivityObserver;
import explore.state.ExploreState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel$getDestinations$1", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApplyDestinationAvailability extends SuspendLambda implements Function2 {
    // Holds the ConnectivityStatus given to invoke; create sets it, and invokeSuspend reads it
    // back with a cast.
    public Object L$0;
    public final ExploreViewModel this$0;

    public ApplyDestinationAvailability(ExploreViewModel model, Continuation continuation) {
        super(2, continuation);
        this.this$0 = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the same view model but binds the status and continuation
        // of this call only.
        ApplyDestinationAvailability checkAvailability = new ApplyDestinationAvailability(this.this$0, continuation);
        checkAvailability.L$0 = obj;
        return checkAvailability;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyDestinationAvailability) create((ConnectivityObserver.ConnectivityStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; a successful value is otherwise
        // ignored.
        ResultKt.throwOnFailure(obj);
        ConnectivityObserver.ConnectivityStatus status = (ConnectivityObserver.ConnectivityStatus) this.L$0;
        ExploreViewModel exploreViewModel = this.this$0;
        // Only Available yields true; any other status, or a null one, yields false.
        ExploreState newState = ExploreState.copy(exploreViewModel.currentState(), false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, status == ConnectivityObserver.ConnectivityStatus.Available, 1048575);
        exploreViewModel.uiState.setValue(newState);
        return Unit.INSTANCE;
    }
}
