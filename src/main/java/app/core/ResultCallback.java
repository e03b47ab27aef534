/*
 * Delivers a TrackInfo to a Player.Listener as a ListenerSet event. The kind 0 branch and the
 * default both call onTracksChanged with the same value, so kind does not change what the listener
 * receives.
 */
package app.core;

import app.common.ListenerSet;
import app.playback.PlayerImpl;
import app.player.Player;
import app.player.TrackInfo;

public final class ResultCallback implements ListenerSet.Event {
    public final int kind;
    public final TrackInfo value;

    public ResultCallback(TrackInfo trackInfo, int i) {
        this.kind = i;
        this.value = trackInfo;
    }

    @Override
    public final void invoke(Object object) {
        TrackInfo value = this.value;
        Player.Listener wrapper = (Player.Listener) object;
        switch (this.kind) {
            case 0:
                wrapper.onTracksChanged(value);
                return;
            default: {
                int version = PlayerImpl.VERSION;
                wrapper.onTracksChanged(value);
                return;
            }
        }
    }
}
