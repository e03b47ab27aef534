/*
 * Continuation object for a suspend function on the i_2 cache. When the awaited result arrives,
 * invokeSuspend stores it in result, marks label, and calls cache.c again with null arguments and
 * this continuation. The function can then recognise its own continuation and resume from the
 * saved label.
 */
package sessions.settings;

import E9.i_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.settings.SettingsCache", f = "SettingsCache.kt", l = {119}, m = "updateConfigValue")
public final class UpdateConfigValueContinuation<T> extends ContinuationImpl {
    public final i_2 cache;
    public Object result;
    public int label;

    public UpdateConfigValueContinuation(i_2 cache, Continuation<? super UpdateConfigValueContinuation> continuation) {
        super((Continuation) continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so the resumed function can read it from this
        // object.
        this.result = obj;
        // Flags the continuation as resumed for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        d2.f_2.a_2<Boolean> booleanKey = i_2.c;
        // Passing this as the continuation lets c continue its own state machine rather than start
        // a new one.
        return this.cache.c(null, null, this);
    }
}
