/*
 * Coroutine body that writes a debug log line and then sets the rating-pending flag through the
 * view model's session manager. It has no suspension point and touches no UI state. create makes a
 * copy bound to the same view model and a new continuation, and invoke runs that copy at once.
 */
package purchases;

import android.util.Log;

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PurchasesScreen.kt", i = {}, l = {}, m = "invokeSuspend", c = "com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesScreenKt$PurchasesScreen$8$1")
public final class RateModalDismissedEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // The view model captured when the coroutine was built. create passes it on so each run acts
    // on the same instance.
    public final PurchasesViewModel $viewModel;

    public RateModalDismissedEffect(PurchasesViewModel viewModel, Continuation<? super RateModalDismissedEffect> completion) {
        super(2, (Continuation) completion);
        this.$viewModel = viewModel;
    }

    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RateModalDismissedEffect($viewModel, (Continuation) completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((RateModalDismissedEffect) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, before the log or the flag write.
        ResultKt.throwOnFailure($result);
        // The splash reads this flag (UserSessionStore.isRatePending) to show the prompt on Explore.
        // Nothing in this body ever sets it back to false.
        PurchasesViewModel viewModel = this.$viewModel;
        // Logged at debug level under the tag PurchasesVM before the write, so the line appears
        // even if setRatePending throws.
        Log.d("PurchasesVM", "\u270f\ufe0f onRateModalDismissed() \u2014 about to mark pending");
        // remember that the rating prompt is still pending
        viewModel.getSessionManager().setRatePending(true);
        return Unit.INSTANCE;
    }
}
