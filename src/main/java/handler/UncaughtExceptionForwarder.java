/*
 * Coroutine exception handler that, below SDK 28, passes each failure to the thread pre-handler
 * returned by Thread's reflective getUncaughtExceptionPreHandler; on SDK 28 and later it does
 * nothing. The method lookup runs once and its outcome is cached in _preHandler. Any throwable
 * from reflection or from the pre-handler escapes unwrapped.
 */
package handler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionForwarder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    // Holds this object until the pre-handler getter has been looked up, then the getter or null.
    private volatile Object _preHandler = this;

    public UncaughtExceptionForwarder() { super(CoroutineExceptionHandler.Key); }

    @Override
    public final void handleException(final CoroutineContext context, final Throwable failure) {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                Object cached = _preHandler;
                Method uncaughtExceptionPreHandler;
                // Any value other than this means the lookup already ran; null records that the
                // method was missing or unusable.
                if (cached != this) {
                    uncaughtExceptionPreHandler = (Method) cached;
                } else {
                    try {
                        final Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        uncaughtExceptionPreHandler =
                                Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()) ? method : null;
                    }
                    catch (final Throwable suppressed) { uncaughtExceptionPreHandler = null; }
                    // A null result is cached too, so a failed lookup is not retried. Two threads
                    // racing here both store the same outcome.
                    _preHandler = uncaughtExceptionPreHandler;
                }
                Object preHandler0;
                if (uncaughtExceptionPreHandler != null) { preHandler0 = uncaughtExceptionPreHandler.invoke(null); }
                else { preHandler0 = null; }
                Thread.UncaughtExceptionHandler preHandler =
                        preHandler0 instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler0 : null;
                if (preHandler != null) { preHandler.uncaughtException(Thread.currentThread(), failure); }
            }
        }
        catch (final Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * The generic cast is erased, so checked exceptions pass through without wrapping. The
     * RuntimeException return type lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
