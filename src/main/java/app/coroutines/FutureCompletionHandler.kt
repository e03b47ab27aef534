package app.coroutines

import java.util.concurrent.CancellationException
import app.concurrent.FutureCompleter
import app.core.ui.ToastType

class FutureCompletionHandler(
    private val state: FutureCompleter<Any?>,
    private val deferred: ToastType<Any?>
) : (Throwable?) -> Unit {

    /**
     * The throwable decides the outcome: null means success, a CancellationException means cancel,
     * anything else means failure. attemptedSetting is set on every path, even when no future is
     * attached.
     */
    override fun invoke(throwable: Throwable?) {
        val futureState = state

        if (throwable == null) {
            // getCompleted is read only on the null-throwable path, where the deferred has
            // finished normally.
            val value = deferred.getCompleted()
            futureState.attemptedSetting = true

            val future =
                futureState.future

            if (future != null) {
                // References are dropped only when the delegate accepts the value; a false return
                // leaves tag, future and cancellationFuture in place.
                if (future.delegate.set(value)) {
                    futureState.tag = null
                    futureState.future = null
                    futureState.cancellationFuture = null
                }
            }
            return
        }

        if (throwable is CancellationException) {
            futureState.attemptedSetting = true

            val future =
                futureState.future

            if (future != null) {
                // Cancellation is forwarded with interruption enabled (true).
                if (future.delegate.cancel(true)) {
                    futureState.tag = null
                    futureState.future = null
                    futureState.cancellationFuture = null
                }
            }
            return
        }

        futureState.attemptedSetting = true

        val future =
            futureState.future

        if (future != null) {
            if (future.delegate.setException(throwable)) {
                futureState.tag = null
                futureState.future = null
                futureState.cancellationFuture = null
            }
        }
    }
}
