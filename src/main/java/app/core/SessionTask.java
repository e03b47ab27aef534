/*
 * Runs one of three jobs picked by a type code. Code 0 refreshes a controller registry entry, code
 * 1 runs a player command from a legacy session client, and any other code, including the 2 set by
 * the upload constructor, delivers an upload.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;

import java.util.Objects;

import app.dispatch2.Logger;
import compat.SessionUsers;
import guard.CriticalSectionGuard;
import guard.GuardException;
import storage.EventStorage;
import transport.TransportTarget;
import upload.UploadWorker;

public final class SessionTask implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object argument;
    public final int value;
    /**
     * The four payload fields mean different things for each type; run casts them to the matching
     * types.
     */
    public final Object extra;

    public SessionTask(UploadWorker worker, TransportTarget request, int id, Runnable runnable) {
        this.type = 2;
        this.receiver = worker;
        this.argument = request;
        this.value = id;
        this.extra = runnable;
    }

    public SessionTask(Object session, int seq, Object connectionObj, Object result, int code) {
        this.type = code;
        this.receiver = session;
        this.value = seq;
        this.argument = connectionObj;
        this.extra = result;
    }

    @Override
    public final void run() {
        Object dest = this.receiver;
        Object connId = this.extra;
        int seq = this.value;
        Object connObj = this.argument;

        switch (this.type) {
            case 0:
                ControllerRegistry iface = (ControllerRegistry) dest;
                // A task queued for an older generation does nothing; e.g. a task built with 3
                // after the generation moved to 4 returns at once.
                if (seq == iface.generation) {
                    ControllerInfo connectionInfo = (ControllerInfo) connObj;
                    boolean connected = iface.isActive(connectionInfo, false);
                    iface.update(connectionInfo, (NotificationPayload) connId, connected);
                    return;
                }
                return;
            case 1:
                MediaSessionLegacyStub stubSession = (MediaSessionLegacyStub) dest;
                MediaSessionImpl mediaSession = stubSession.sessionImpl;
                if (!mediaSession.isReleased()) {
                    boolean ready = stubSession.startup.latch.isOpen();
                    SessionUsers.RemoteUser command = (SessionUsers.RemoteUser) connObj;
                    // Before the startup latch opens, commands are dropped with a warning showing
                    // the command number and caller pid.
                    if (!ready) {
                        Logger.warn("MediaSessionLegacyStub", "Ignore incoming player command before initialization. command=" + seq + ", pid=" + command.details.pid);
                    } else {
                        ControllerInfo.Handle controller = stubSession.findController(command);
                        if (controller != null) {
                            // An unavailable command is silently skipped; only command 1 with
                            // play/pause unavailable logs a warning.
                            if (!stubSession.controllers.isCommandAvailable(controller, seq)) {
                                if (seq == 1 && !mediaSession.player.isPlayPauseAvailable()) {
                                    Logger.warn("MediaSessionLegacyStub", "Calling play() omitted due to COMMAND_PLAY_PAUSE not being available. If this play command has started the service for instance for playback resumption, this may prevent the service from being started into the foreground.");
                                }
                            } else {
                                // onCommand runs before the controller task so the session sees
                                // the controller first.
                                mediaSession.onCommand(controller);
                                mediaSession.callback.getClass();
                                MediaSessionLegacyStub.ControllerTask result = (MediaSessionLegacyStub.ControllerTask) connId;
                                int sessionVersion = MediaSessionImpl.version;
                                int stubVersion = MediaSessionLegacyStub.version;
                                try {
                                    result.run(controller);
                                } catch (RemoteException exception) {
                                    Logger.error("MediaSessionLegacyStub", "Exception in " + controller, exception);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                UploadWorker session = (UploadWorker) dest;
                CriticalSectionGuard handler = session.guard;
                TransportTarget request = (TransportTarget) connObj;
                Runnable onSuccess = (Runnable) connId;
                try {
                    EventStorage pool = session.store;
                    Objects.requireNonNull(pool);
                    // The storage step runs under the guard before any connectivity check.
                    handler.runGuarded(new SwitchAdapter(pool, 23));
                    ConnectivityManager connectivityManager = (ConnectivityManager) session.context.getSystemService("connectivity");
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                    // With no active or connected network, delivery is handed to a guarded handler
                    // with code 5 instead of being attempted.
                    if ((networkInfo == null || !networkInfo.isConnected())) {
                        handler.runGuarded(new NotificationPermissionHandler(session, request, seq, 5));
                        return;
                    }

                    session.deliver(request, seq);
                    return;
                } catch (GuardException exception) {
                    // A GuardException reschedules the same request with the value raised by one,
                    // e.g. 2 becomes 3.
                    session.scheduler.schedule(request, seq + 1);
                } finally {
                    // The finally block runs the callback on every exit: after delivery, after the
                    // offline hand-off, and after rescheduling.
                    onSuccess.run();
                }
                return;
        }
    }


}
