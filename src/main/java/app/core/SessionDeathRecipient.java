/*
 * Reacts to a remote session process dying by posting a HandlerTask with code 1 to the session's
 * handler, so the follow-up runs on that handler's thread.
 */
package app.core;

import android.os.IBinder;

import java.util.Objects;

import tasks.HandlerTask;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final ControllerSession session;

    public SessionDeathRecipient(ControllerSession iface) {
        this.session = iface;
    }

    @Override
    public final void binderDied() {
        ControllerSession session = this.session;
        SessionHandler handler = session.getHandler();
        SessionHandler innerHandler = session.getHandler();
        // Throws NullPointerException before posting if the session has no handler.
        Objects.requireNonNull(innerHandler);
        handler.post(new HandlerTask(innerHandler, 1));
    }
}
