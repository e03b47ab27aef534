/*
 * Forwards one stored boolean to a listener or session, choosing the receiving method from an
 * integer type code. The same object can be delivered two ways: as a ListenerGroup event through
 * invoke, to a PlaybackController.Listener, or as a ValueCallback through accept, to a
 * MediaItemSession. The two paths read the type code differently.
 */
package app.core;

import app.dispatch2.ListenerGroup;
import app.dispatch2.ValueCallback;
import playback.PlaybackEngine;
import player.PlaybackController;

public final class BooleanCommandDispatcher implements ListenerGroup.Event, ValueCallback {
    public final boolean flag;
    /**
     * Type code read by both accept and invoke; each maps it to its own method.
     */
    public final int type;

    public BooleanCommandDispatcher(boolean b, int i) {
        this.type = i;
        this.flag = b;
    }

    @Override
    public void accept(Object target) {
        int index = this.type;
        MediaItemSession session = (MediaItemSession) target;
        // Type 1 calls setActive, 2 calls setSelected, and any other value calls setEnabled; so
        // type 0 enables here.
        switch (index) {
            case 1: {
                int version = ConnectionRegistry.version;
                session.setActive(flag);
                return;
            }
            case 2: {
                int version = ConnectionRegistry.version;
                session.setSelected(flag);
                return;
            }
            default: {
                int version = ConnectionRegistry.version;
                session.setEnabled(flag);
                return;
            }
        }
    }

    @Override
    public void invoke(Object target) {
        int index = this.type;
        PlaybackController.Listener result = (PlaybackController.Listener) target;
        // Types 0 and 4 report onEnabledChanged and every other type reports onActiveChanged, so
        // type 2 means active here but selected in accept.
        switch (index) {
            case 0:
                result.onEnabledChanged(flag);
                return;
            case 4: {
                int version = PlaybackEngine.version;
                result.onEnabledChanged(flag);
                return;
            }
            default:
                result.onActiveChanged(flag);
                return;
        }
    }
}
