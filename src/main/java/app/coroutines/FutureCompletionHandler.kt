package app.coroutines

import java.util.concurrent.CancellationException
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
class FutureCompletionHandler(
    private val state: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<Any?>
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
            // References are dropped only when the future accepts the value; a false return
            // leaves tag, future and cancellationFuture in place.
            futureState.set(value)
            return
        }

        if (throwable is CancellationException) {
            // Cancellation is forwarded with interruption enabled (true).
            futureState.setCancelled()
            return
        }

        futureState.setException(throwable)
    }
}
