/*
 * Coroutine body that checks whether one tour is present on disk in one language. Only if it is,
 * the body tells the view model to mark that language selection as downloaded and writes a debug
 * log. A tour that is not found causes no state change at all, so this never marks anything as not
 * downloaded.
 */
package purchases;

import android.util.Log;

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import util.EventLogger;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PurchasesViewModel.kt", i = {}, l = {}, m = "invokeSuspend", c = "com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel$updateDownloadedState$1")
public final class UpdateDownloadedStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int $langId;
    // The tour and language to check, captured when the coroutine is built. create copies both
    // into each new instance.
    public final int $tourId;
    public final PurchasesViewModel this$0;

    // Arguments come in the order tourId then langId. create passes them back in that order, so
    // swapping them would check the wrong tour.
    public UpdateDownloadedStateEffect(int tourId, int langId, PurchasesViewModel viewModel, Continuation<? super UpdateDownloadedStateEffect> completion) {
        super(2, (Continuation) completion);
        this.$tourId = tourId;
        this.$langId = langId;
        this.this$0 = viewModel;
    }

    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateDownloadedStateEffect($tourId, $langId, this$0, (Continuation) completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((UpdateDownloadedStateEffect) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws before the disk check runs.
        ResultKt.throwOnFailure($result);
        int tourId = this.$tourId;
        int langId = this.$langId;
        // langId is a plain int, so unlike the refresh over the cache there is no default language
        // here.
        if (EventLogger.isTourDownloaded(tourId, langId)) {
            // The final true is passed only after the check succeeds, so the view model is told
            // about downloads that have been confirmed.
            this$0.updateLanguageSelection(tourId, langId, true);
            // Logged under the tag DownloadObserver with both ids, for example "tour 12 (lang 2)".
            Log.d("DownloadObserver", "Updated download state for tour " + tourId + " (lang " + langId + ") to downloaded");
        }
        return Unit.INSTANCE;
    }
}
