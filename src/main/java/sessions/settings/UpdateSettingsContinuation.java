/*
 * Continuation object for SessionsSettings.updateSettings. On resumption, invokeSuspend records
 * the incoming result, marks label, and calls updateSettings again with this continuation so the
 * function continues from its saved label. The settings field gives the function a slot on this
 * object for a SessionsSettings value across suspension.
 */
package sessions.settings;

import com.google.firebase.sessions.settings.SessionsSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.settings.SessionsSettings", f = "SessionsSettings.kt", l = {138, 139}, m = "updateSettings")
public final class UpdateSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SessionsSettings settings;
    public final SessionsSettings owner;

    public UpdateSettingsContinuation(SessionsSettings owner, Continuation<? super UpdateSettingsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored first because the re-entered updateSettings reads it from this
        // continuation.
        this.result = obj;
        // Flags the continuation as resumed for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        // This instance is passed back, so updateSettings resumes its existing state machine
        // instead of starting over.
        return this.owner.updateSettings(this);
    }
}
