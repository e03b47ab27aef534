/*
 * Resets the explore filters as a coroutine step. invoke builds a fresh instance through create
 * and runs invokeSuspend, which calls resetFilters on the view model captured at construction; no
 * other state is set here.
 */
package app.explore.ui;

import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel$getDatas$3", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshExploreAfterLoad extends SuspendLambda implements Function2 {
    public final ExploreViewModel this$0;

    public RefreshExploreAfterLoad(ExploreViewModel model, Continuation continuation) {
        super(2, continuation);
        this.this$0 = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model carries over to the new instance; the scope argument is dropped.
        return new RefreshExploreAfterLoad(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshExploreAfterLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result, so resetFilters is skipped on failure.
        ResultKt.throwOnFailure(obj);
        this.this$0.resetFilters();
        return Unit.INSTANCE;
    }
}
