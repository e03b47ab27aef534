/*
 * Coroutine body that resets one field of the purchases view model's PurchasesUiState and writes
 * the result to uiState, with no suspension point. create rebinds the captured view model to a new
 * continuation, and invoke runs that fresh instance.
 */
package purchases;

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import state.PurchasesUiState;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PurchasesViewModel.kt", i = {}, l = {}, m = "invokeSuspend", c = "com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel$dissmissDownloadModal$1")
public final class DismissDownloadModalEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchasesViewModel this$0;

    public DismissDownloadModalEffect(PurchasesViewModel viewModel, Continuation<? super DismissDownloadModalEffect> completion) {
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
    }

    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DismissDownloadModalEffect(this$0, (Continuation) completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((DismissDownloadModalEffect) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, so the state is never written in that case.
        ResultKt.throwOnFailure($result);
        PurchasesViewModel viewModel = this.this$0;
        // 516095 is 524287 − 8192, so bit 13 is the only clear bit. Exactly one field takes a new
        // value, and every field whose bit is set keeps its current value.
        PurchasesUiState state = PurchasesUiState.copy(viewModel.getUiState(), false, null, null, null, null, null, false, false, 0.0F, null, null, null, null,
                516095);
        // Publishing through the MutableState triggers recomposition of anything reading uiState.
        viewModel.uiState.setValue(state);
        return Unit.INSTANCE;
    }
}
