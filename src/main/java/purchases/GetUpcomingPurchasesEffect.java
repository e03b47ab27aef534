/*
 * Coroutine body that marks the purchases state as loading, rebuilds the upcoming list by
 * filtering the held purchases on isUpcoming, and then clears loading. All three writes go to the
 * view model's uiState in that order, with no suspension and no network call.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PurchasesViewModel.kt", i = {}, l = {}, m = "invokeSuspend", c = "com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel$getUpcomingPurchases$1")
public final class GetUpcomingPurchasesEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchasesViewModel this$0;

    public GetUpcomingPurchasesEffect(PurchasesViewModel viewModel, Continuation<? super GetUpcomingPurchasesEffect> completion) {
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
    }

    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetUpcomingPurchasesEffect(this$0, (Continuation) completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((GetUpcomingPurchasesEffect) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        PurchasesViewModel viewModel = this.this$0;
        // Unlike getDownloadedPurchases there is no force option: the loading flag, bit 0 via
        // 524286, is always set first.
        PurchasesUiState loadingState = PurchasesUiState.copy(viewModel.getUiState(), true, null, null, null, null, null, false, false, 0.0F, null, null, null, null,
                524286);
        MutableState state = viewModel.uiState;
        state.setValue(loadingState);
        // The purchases are read after the loading write, and that write left this field
        // unchanged.
        List<PurchasesModel> purchases = viewModel.getUiState().purchases;
        if (purchases != null) {
            ArrayList list = new ArrayList<>();
            for (PurchasesModel purchase : purchases) {
                // Only entries with isUpcoming true are kept. If none match, an empty list is
                // still written.
                if (purchase.isUpcoming) {
                    list.add(purchase);
                }
            }
            // 524271 is 524287 − 16, so only bit 4 is clear and the filtered list becomes the
            // fifth field.
            state.setValue(PurchasesUiState.copy(viewModel.getUiState(), false, null, null, null, list, null, false, false, 0.0F, null, null, null, null,
                    524271));
        }
        // Always clears the loading flag, including when purchases is null and the upcoming list
        // was not touched.
        state.setValue(PurchasesUiState.copy(viewModel.getUiState(), false, null, null, null, null, null, false, false, 0.0F, null, null, null, null,
                524286));
        return Unit.INSTANCE;
    }
}
