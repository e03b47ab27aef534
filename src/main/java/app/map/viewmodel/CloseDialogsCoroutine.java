/*
 * Resets the view model's isBusy and isLoading flags to false, undoing whatever
 * SetShowImageDialogCoroutine and SetShowVideoDialogCoroutine last wrote to them. create builds a
 * fresh instance bound to the same view model, and invoke runs that instance's invokeSuspend with
 * Unit; the body finishes without suspending.
 */
package app.map.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zaldelix.feature.map.ui.MapViewModel$closeDialogs$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class CloseDialogsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public CloseDialogsCoroutine(MapViewModel viewModel, Continuation<? super CloseDialogsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CloseDialogsCoroutine(viewModel, (Continuation<? super CloseDialogsCoroutine>) continuation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on every call so each run has its own continuation; obj must be a
        // CoroutineScope, or the cast throws ClassCastException.
        return ((CloseDialogsCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is rethrown here, before either flag is written,
        // so neither flag changes in that case.
        ResultKt.throwOnFailure(value);
        viewModel.isBusy().setValue(false);
        viewModel.isLoading().setValue(false);
        return Unit.INSTANCE;
    }
}
