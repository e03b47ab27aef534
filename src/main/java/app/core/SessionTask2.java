/*
 * Runs one of four session upkeep jobs chosen by kind: attaching the session's player listener,
 * pushing a fresh player state to controllers, scheduling the next update, or telling the service
 * listener to update. All the work goes through the owning MediaSessionImpl and its shared player,
 * handler and lock.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

import app.common.Logger;

import java.util.List;

public final class SessionTask2 implements Runnable {
    public final int kind;
    public final MediaSessionImpl owner;

    public SessionTask2(MediaSessionImpl mediaSessionImpl, int i) {
        this.kind = i;
        this.owner = mediaSessionImpl;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0: {
                MediaSessionImpl mediaSessionImpl = this.owner;
                MediaSessionImpl.PlayerListener listener = mediaSessionImpl.playerListener;
                if (listener != null) {
                    mediaSessionImpl.player.addListener(listener);
                }
                return;
            }
            case 1: {
                MediaSessionImpl mediaSessionImpl = this.owner;
                Object lock = mediaSessionImpl.lock;
                // Only the released check holds the lock; once it passes, the rest runs unlocked,
                // and a released session skips even the rescheduling below.
                synchronized (lock) {
                    if (mediaSessionImpl.released) {
                        return;
                    }
                }
                PlayerState state = mediaSessionImpl.player.createState();
                // Controllers are notified only when no message 1 is pending on the handler and
                // the new state matches the stored info state.
                if (!mediaSessionImpl.handler.hasMessages(1) && PlayerStates.matches(state, mediaSessionImpl.info.state)) {
                    ConnectedControllers<IBinder> controllers = mediaSessionImpl.stub.controllers;
                    List list = controllers.getControllers();
                    for (; i < list.size(); i++) {
                        SessionManager.ControllerInfo controllerInfo = (SessionManager.ControllerInfo) list.get(i);
                        // Commands 16 and 17 become the two flags of each ControllerNotifier.
                        boolean contains = controllers.hasCommand(controllerInfo, 16);
                        boolean contains2 = controllers.hasCommand(controllerInfo, 17);
                        mediaSessionImpl.dispatch(controllerInfo, new ControllerNotifier(state, contains, contains2, controllerInfo));
                    }
                    // A RemoteException from the compat update is only logged, so it neither stops
                    // this run nor skips scheduleUpdate.
                    try {
                        mediaSessionImpl.legacyStub.compat.update(0, state, true, true, 0);
                    } catch (RemoteException e) {
                        Logger.error("MSImplBase", "Exception in using media1 API", e);
                    }
                }
                // Runs whether or not controllers were notified, as long as the session was not
                // released.
                mediaSessionImpl.scheduleUpdate();
                return;
            }
            case 2: {
                int version = MediaSessionImpl.VERSION;
                this.owner.scheduleUpdate();
                return;
            }
            default: {
                MediaSessionImpl mediaSessionImpl = this.owner;
                MediaService.Listener listener = mediaSessionImpl.serviceListener;
                if (listener != null) {
                    listener.this$0.onUpdate(mediaSessionImpl.mediaSession, false);
                }
                return;
            }
        }
    }
}
