/*
 * Carries a session, a flag and a type code for delivery to local listeners or to a remote
 * controller callback. As a listener event, every type code reports the session's current info
 * together with the flag. As a session callback, the type code picks which remote method gets the
 * flag, with the session stub and a sequence number.
 */
package app.core;

import android.os.RemoteException;

import app.dispatch2.ListenerGroup;
import player.PlaybackController;

public final class RemoteCommandDispatcher implements ControllerSession.SessionCallback, ListenerGroup.Event {
    public final ControllerSession session;
    public final boolean flag;
    public final int type;

    public RemoteCommandDispatcher(ControllerSession iface, boolean b, int i) {
        this.type = i;
        this.session = iface;
        this.flag = b;
    }

    @Override
    public void invoke(Object target) {
        int index = this.type;
        PlaybackController.Listener result = (PlaybackController.Listener) target;
        switch (index) {
            case 2:
                // The info is read from session.state when the event fires, not when the
                // dispatcher was built.
                result.onInfoChanged(session.state.info, flag);
                return;
            default:
                result.onInfoChanged(session.state.info, flag);
                return;
        }
    }

    @Override
    public void sendToBinder(RemoteControllerCallback iface, int seq) throws RemoteException {
        int index = this.type;

        // Type 0 calls setFlag, 1 calls updateFlag, and any other value calls applyFlag.
        switch (index) {
            case 0:
                iface.setFlag(session.stub, seq, flag);
                return;
            case 1:
                iface.updateFlag(session.stub, seq, flag);
                return;
            default:
                iface.applyFlag(session.stub, seq, flag);
                return;
        }
    }
}
