/*
 * Coroutine body that re-checks, for each cached purchase, whether its tour is downloaded and
 * saves the updated list back to the cache. It then writes both the full list and the downloaded
 * subset into the view model's state in one update. The cache is read from and written to the
 * application instance.
 */
package purchases;

import com.ralvaren.ralvaren.app.ClioMuseApplication;
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import app.purchases.model.PurchasesModel;

import state.PurchasesUiState;

import util.EventLogger;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PurchasesViewModel.kt", i = {}, l = {}, m = "invokeSuspend", c = "com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel$refreshPurchasesDownloadState$1")
public final class RefreshDownloadStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchasesViewModel this$0;

    public RefreshDownloadStateEffect(PurchasesViewModel viewModel, Continuation<? super RefreshDownloadStateEffect> completion) {
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
    }

    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshDownloadStateEffect(this$0, (Continuation) completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((RefreshDownloadStateEffect) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A null result means nothing is cached, and that null flows through to the state write
        // below.
        List cached = PurchasesCache.loadPurchasesCache(ClioMuseApplication.Companion.getInstance());
        ArrayList downloadedList = null;
        ArrayList updatedList;
        if (cached != null) {
            Iterable iterable = (Iterable) cached;
            // collectionSizeOrDefault gives the list's size, because a List is a Collection, so
            // the new list is sized to match the cache.
            updatedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (PurchasesModel purchase : (Iterable<PurchasesModel>) iterable) {
                // Each purchase is copied rather than changed in place. The copy passes the fresh
                // isTourDownloaded result, and its mask 3583 is 4095 − 512, leaving only bit 9
                // clear so every other field is kept.
                int tourId = purchase.tourId;
                Integer langId = purchase.langId;
                // a purchase without a language id is checked against language 2
                updatedList.add(PurchasesModel.copy(purchase, EventLogger.isTourDownloaded(tourId, langId != null ? langId.intValue() : 2), null, 3583));
            }
        } else {
            updatedList = null;
        }
        // The refreshed flags are saved before the state is built, so a later loadPurchasesCache
        // returns the same values.
        if (updatedList != null) {
            PurchasesCache.savePurchasesCache(ClioMuseApplication.Companion.getInstance(), updatedList);
        }
        PurchasesViewModel viewModel = this.this$0;
        PurchasesUiState currentState = viewModel.getUiState();
        // Filters the refreshed list, so the downloaded subset always agrees with the flags just
        // computed. Two purchases with only the first on disk give a subset of one.
        if (updatedList != null) {
            downloadedList = new ArrayList<>();
            Iterator iterator = updatedList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (((PurchasesModel) item).isDownloaded) {
                    downloadedList.add(item);
                }
            }
        }
        // 524281 is 524287 − 6, which clears bits 1 and 2, so both lists replace the second and
        // third fields while the loading flag in bit 0 is kept. When the cache is empty, both
        // fields are set to null.
        PurchasesUiState newState = PurchasesUiState.copy(currentState, false, updatedList, downloadedList, null, null, null, false, false, 0.0F, null, null, null, null,
                524281);
        viewModel.uiState.setValue(newState);
        return Unit.INSTANCE;
    }
}
