/*
 * Marks the rate modal as pending in stored preferences. invoke builds a fresh instance holding
 * the view model through create, and invokeSuspend writes true under RATE_MODAL_PENDING in the
 * view model's data store.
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

@DebugMetadata(c = "com.ralvaren.ralvaren.app.feature.explore.ui.ExploreScreenKt$ExploreScreen$7$2$1", f = "ExploreScreen.kt", l = {}, m = "invokeSuspend")
public final class SetRateModalPending extends SuspendLambda implements Function2 {
    public final ExploreViewModel $viewModel;

    public SetRateModalPending(ExploreViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model is carried into the new instance.
        return new SetRateModalPending(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRateModalPending) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This step only ever writes true, so running it again leaves the stored value the same.
        this.$viewModel.preferences.dataStore.putBoolean("RATE_MODAL_PENDING", true);
        return Unit.INSTANCE;
    }
}
