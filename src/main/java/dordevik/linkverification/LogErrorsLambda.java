/*
 * Runs as a two-argument suspend lambda bound to one NetworkingSaveToLinkVerificationViewModel.
 * invoke calls create to copy the lambda with the same view model and the caller's continuation,
 * then runs invokeSuspend on that copy. invokeSuspend has no suspension point: it calls the view
 * model's h.e(true), then passes the view model's n and Pane.SUCCESS to z_2.b, and returns Unit.
 */
package dordevik.linkverification;

import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import qb.z_2;

@DebugMetadata(c = "com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel$logErrors$6", f = "NetworkingSaveToLinkVerificationViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogErrorsLambda extends SuspendLambda implements Function2 {
    public final NetworkingSaveToLinkVerificationViewModel viewModel;

    public LogErrorsLambda(NetworkingSaveToLinkVerificationViewModel networkingSaveToLinkVerificationViewModel, Continuation<? super LogErrorsLambda> continuation) {
        // The arity 2 given to SuspendLambda matches the two arguments that invoke receives
        // through Function2.
        super(2, (Continuation) continuation);
        this.viewModel = networkingSaveToLinkVerificationViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogErrorsLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument is cast to Unit, so a value other than Unit or null fails with
        // ClassCastException before create runs.
        return ((LogErrorsLambda) (Object) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failure result, so the two view-model
        // calls below run only on a successful start.
        ResultKt.throwOnFailure(obj);
        NetworkingSaveToLinkVerificationViewModel networkingSaveToLinkVerificationViewModel = this.viewModel;
        networkingSaveToLinkVerificationViewModel.h.e(true);
        z_2.b(networkingSaveToLinkVerificationViewModel.n, FinancialConnectionsSessionManifest.Pane.SUCCESS);
        return Unit.INSTANCE;
    }
}
