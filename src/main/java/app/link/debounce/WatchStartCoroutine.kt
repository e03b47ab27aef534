@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.link.debounce

import com.stripe.android.link.ui.signup.SignUpState as EmailStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Collects emails from the provided flow using the debounce mechanism.
 *
 * @param flow             The input flow emitting email strings.
 * @param debouncer        The debouncer holding the pending job.
 * @param onVerifying      Callback function to handle email verification status.
 * @param onEmailChanged   Callback function to handle email change events.
 */
internal class WatchStartCoroutine(
    private val flow: Flow<String?>,
    private val debouncer: Debouncer,
    private val onVerifying: (EmailStatus) -> Unit,
    private val onEmailChanged: (String) -> Unit
) {

    suspend fun collectEmails(scope: CoroutineScope) {
        // This suspends until the flow completes. Delayed jobs run in scope, not in this call.
        flow.collect(
            WatchCollector(
                debouncer,
                scope,
                onVerifying,
                onEmailChanged
            )
        )
    }

    /**
     * A FlowCollector that handles the emitted email values and applies debouncing.
     */
    class WatchCollector(
        private val debouncer: Debouncer,
        private val scope: CoroutineScope,
        private val onVerifying: (EmailStatus) -> Unit,
        private val onEmailChanged: (String) -> Unit
    ) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // Cancelling before the branch means a null input also drops a pending verification.
            // For example, with inputs at 0 ms and 500 ms, only the second fires, at 1500 ms.
            debouncer.job?.cancel()
            if (value != null) {
                debouncer.job = scope.launch {
                    delay(Debouncer.Delay)
                    // This rechecks cancellation after the delay resumes, before the callbacks
                    // run.
                    if (isActive) {
                        onVerifying(EmailStatus.VerifyingEmail)
                        onEmailChanged(value)
                    }
                }
            } else {
                // Null means input is still in progress. It is reported at once, without the
                // delay.
                onVerifying(EmailStatus.InputtingPrimaryField)
            }
        }
    }
}
