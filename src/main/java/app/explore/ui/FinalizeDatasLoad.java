/*
 * Runs the view model's refresh once as a coroutine step with no input of its own; invoke makes a
 * fresh instance through create and runs invokeSuspend.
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

@DebugMetadata(c = "com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel$getDatas$4", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class FinalizeDatasLoad extends SuspendLambda implements Function2 {
    public final ExploreViewModel this$0;

    public FinalizeDatasLoad(ExploreViewModel model, Continuation continuation) {
        super(2, continuation);
        this.this$0 = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a new instance bound to its continuation; the scope passed to invoke is
        // discarded.
        return new FinalizeDatasLoad(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinalizeDatasLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // refresh is static on ExploreViewModel and receives the captured view model as its
        // argument.
        ExploreViewModel.refresh(this.this$0);
        return Unit.INSTANCE;
    }
}
