/*
 * Writes the requested show flag into the view model's isLoading state, in a coroutine body that
 * finishes without suspending. create copies both the view model and the flag into a new instance,
 * and invoke runs that instance's invokeSuspend, so each launch works on its own copy.
 * CloseDialogsCoroutine sets the same isLoading value back to false.
 */
package app.map.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zaldelix.feature.map.ui.MapViewModel$setShowVideoDialog$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetShowVideoDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean show;
    public final MapViewModel viewModel;

    public SetShowVideoDialogCoroutine(MapViewModel viewModel, boolean z, Continuation<? super SetShowVideoDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.show = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetShowVideoDialogCoroutine(viewModel, show, (Continuation<? super SetShowVideoDialogCoroutine>) continuation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetShowVideoDialogCoroutine) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed value is rethrown here, before isLoading is written, so the
        // flag keeps its previous value.
        ResultKt.throwOnFailure(value);
        viewModel.isLoading().setValue(show);
        return Unit.INSTANCE;
    }
}
