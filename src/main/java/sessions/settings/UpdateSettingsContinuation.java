package sessions.settings;

import E9.g_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for updateSettings, which has two suspension points. result and label carry the
 * call's progress from one resumption to the next.
 */
@DebugMetadata(c = "com.google.firebase.sessions.settings.SessionsSettings", f = "SessionsSettings.kt", l = {138, 139}, m = "updateSettings")
public final class UpdateSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public g_2 settings;
    public final g_2 owner;

    public UpdateSettingsContinuation(g_2 owner, Continuation<? super UpdateSettingsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
