/*
 * Sends one int to a remote controller or a player listener. For the controller, kind picks the
 * setter: 0 mode, 1 index, 2 level, 5 target, 7 option, and any other kind setValue.
 */
package app.core;

import android.os.RemoteException;

import app.common.ListenerSet;
import app.player.Player;

public final class StateCallback implements ControllerSession.SessionCallback, ListenerSet.Event {
    public final int kind;
    public final ControllerSession owner;
    public final int value;

    public StateCallback(ControllerSession session, int arg, int kind) {
        this.kind = kind;
        this.owner = session;
        this.value = arg;
    }

    @Override
    public final void sendToBinder(RemoteControllerCallback binder, int seq) throws RemoteException {
        switch (this.kind) {
            // default comes first here but is still taken only when no case matches.
            default:
                binder.setValue(this.owner.callerId, seq, this.value);
                return;
            case 0:
                binder.setMode(this.owner.callerId, seq, this.value);
                return;
            case 1:
                binder.setIndex(this.owner.callerId, seq, this.value);
                return;
            case 2:
                binder.setLevel(this.owner.callerId, seq, this.value);
                return;
            case 5:
                binder.setTarget(this.owner.callerId, seq, this.value);
                return;
            case 7:
                binder.setOption(this.owner.callerId, seq, this.value);
        }
    }

    /**
     * Every kind makes the same onFlagChanged call, pairing value with the owner's
     * playerInfo.enabled as read when the event runs, not when it was created.
     */
    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Player.Listener wrapper = (Player.Listener) obj;
        switch (i) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 10:
            default:
                boolean enabled = this.owner.playerInfo.enabled;
                wrapper.onFlagChanged(this.value, enabled);
        }
    }
}
