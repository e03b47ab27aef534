/*
 * Coroutine body that rebuilds the downloaded-purchases list in the view model's state from the
 * purchases already held there. It filters on isDownloaded and makes no network or disk call. The
 * work runs in three state writes: an optional loading flag on, the filtered list, then the
 * loading flag off. Nothing suspends in between.
 */
package purchases;

import androidx.compose.runtime.MutableState;

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import app.purchases.model.PurchasesModel;

import state.PurchasesUiState;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PurchasesViewModel.kt", i = {}, l = {}, m = "invokeSuspend", c = "com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel$getDownloadedPurchases$1")
public final class GetDownloadedPurchasesEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // When true the loading flag is not raised first, although it is still cleared at the end.
    public final boolean $force;
    public final PurchasesViewModel this$0;

    public GetDownloadedPurchasesEffect(boolean force, PurchasesViewModel viewModel, Continuation<? super GetDownloadedPurchasesEffect> completion) {
        super(2, (Continuation) completion);
        this.$force = force;
        this.this$0 = viewModel;
    }

    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetDownloadedPurchasesEffect($force, this$0, (Continuation) completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((GetDownloadedPurchasesEffect) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean force = this.$force;
        PurchasesViewModel viewModel = this.this$0;
        if (!force) {
            // 524286 leaves only bit 0 clear, so only the first argument, true, is applied: the
            // loading flag.
            PurchasesUiState loadingState = PurchasesUiState.copy(viewModel.getUiState(), true, null, null, null, null, null, false, false, 0.0F, null, null, null, null,
                    524286);
            viewModel.uiState.setValue(loadingState);
        }
        List<PurchasesModel> purchases = viewModel.getUiState().purchases;
        MutableState state = viewModel.uiState;
        // With a null purchases list the downloaded list is left as it was, and only the loading
        // flag is cleared.
        if (purchases != null) {
            ArrayList list = new ArrayList<>();
            for (PurchasesModel purchase : purchases) {
                // For example, purchases [A downloaded, B not] produce the list [A]. An empty
                // purchases list produces an empty list.
                if (purchase.isDownloaded) {
                    list.add(purchase);
                }
            }
            // 524283 is 524287 − 4, which clears bit 2, so the filtered list replaces the third
            // field. Its first argument, false, is ignored because bit 0 stays set.
            state.setValue(PurchasesUiState.copy(viewModel.getUiState(), false, null, list, null, null, null, false, false, 0.0F, null, null, null, null,
                    524283));
        }
        // Runs on every path, including force and null purchases, so the loading flag always ends
        // false.
        state.setValue(PurchasesUiState.copy(viewModel.getUiState(), false, null, null, null, null, null, false, false, 0.0F, null, null, null, null,
                524286));
        return Unit.INSTANCE;
    }
}
