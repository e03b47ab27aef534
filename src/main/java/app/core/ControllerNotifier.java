/*
 * Holds one player state snapshot, two permission flags and a target controller. When run, it
 * forwards them, with the sequence number and that controller's interface version, to the session
 * callback. SessionTask2 builds one per connected controller.
 */
package app.core;

import android.os.RemoteException;

public final class ControllerNotifier implements MediaSessionImpl.ControllerTask {
    public final PlayerState state;
    public final boolean permitted;
    public final boolean forced;
    public final SessionManager.ControllerInfo controllerInfo;

    public ControllerNotifier(PlayerState state2, boolean p, boolean q, SessionManager.ControllerInfo controller) {
        this.state = state2;
        this.permitted = p;
        this.forced = q;
        this.controllerInfo = controller;
    }

    @Override
    public final void notifyController(SessionManager.Callback callback, int seq) throws RemoteException {
        int version = MediaSessionImpl.VERSION;
        int interfaceVersion = controllerInfo.interfaceVersion;
        callback.onStateChanged(seq, state, permitted, forced, interfaceVersion);
    }
}
