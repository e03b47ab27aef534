/*
 * Adds a coroutine context and interceptor caching to BaseContinuationImpl. intercepted() asks the
 * context's ContinuationInterceptor for a wrapper once and caches it, falling back to this when
 * there is no interceptor. releaseIntercepted returns the wrapper to the interceptor and replaces
 * the cache with CompletedContinuation.
 */
package coroutines

import continuation.Continuation
import continuation.ContinuationInterceptor
import continuation.CoroutineContext

abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    /**
     * This takes the completion's context; with a null completion, _context is null and reading
     * context throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // This is skipped when nothing was cached or no interceptor wrapped this, because then
        // there is nothing to release.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
