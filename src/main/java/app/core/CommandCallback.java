/*
 * Carries an int value and a kind code and acts on them from several callback roles: forwarding
 * the value to a media item session setter, reporting it to player or playback listeners, starting
 * a library request, and sending a custom-command result for a connected controller. The
 * constructors fix kind to 8, 1 or 5, or take it from the caller, and accept and invoke branch on
 * kind.
 */
package app.core;

import android.os.Bundle;
import android.os.Looper;

import app.analytics.PlaybackListener;
import app.common.Checks;
import app.common.CommandResultTask;
import app.common.Consumer;
import app.common.ListenerSet;
import app.concurrent.DirectExecutor;
import app.concurrent.Futures;
import app.concurrent.ResultFuture;
import app.playback.PlayerImpl;
import app.player.Player;

public final class CommandCallback implements ListenerSet.Event, ControllerTasks.Task, Consumer, ConnectionRegistry.ItemTask {
    /**
     * In accept, 2, 3 and 4 pick the mode, index and level setters, and any other kind the value
     * setter. In invoke, 0 and 7 go to Player.Listener and any other kind to PlaybackListener.
     */
    public final int kind;
    public final int value;

    public CommandCallback(PlaybackListener.EventTime eventTime, int i, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.kind = 8;
        this.value = i;
    }

    public CommandCallback(int i, SessionCommand command, Bundle bundle) {
        this.kind = 1;
        this.value = i;
    }

    public CommandCallback(String query, int page, int i, QueryParams params) {
        this.kind = 5;
        this.value = i;
    }

    /**
     * The only constructor where the caller picks kind; a kind that no case matches falls to that
     * method's default branch.
     */
    public CommandCallback(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public void accept(Object object) {
        int value = this.value;
        int mode = this.kind;
        MediaItemSession mediaItemSession = (MediaItemSession) object;
        switch (mode) {
            case 2: {
                int version = ConnectionRegistry.VERSION;
                mediaItemSession.updateMode(value);
                return;
            }
            case 3: {
                int version = ConnectionRegistry.VERSION;
                mediaItemSession.updateIndex(value);
                return;
            }
            case 4: {
                int version = ConnectionRegistry.VERSION;
                mediaItemSession.updateLevel(value);
                return;
            }
            default: {
                int version = ConnectionRegistry.VERSION;
                mediaItemSession.updateValue(value);
                return;
            }
        }
    }

    @Override
    public void invoke(Object object) {
        int value = this.value;
        switch (this.kind) {
            case 0:
                ((Player.Listener) object).onStateChanged(value);
                return;
            case 7: {
                Player.Listener wrapper = (Player.Listener) object;
                int version = PlayerImpl.VERSION;
                wrapper.onStateChanged(value);
                return;
            }
            default: {
                PlaybackListener listener = (PlaybackListener) object;
                listener.onStateReported(value);
                return;
            }
        }
    }

    @Override
    public Object startAsync(MediaSessionImpl mediaSessionImpl, SessionManager.ControllerInfo controllerInfo, int i) {
        LibrarySessionImpl librarySession = (LibrarySessionImpl) mediaSessionImpl;
        int version = ConnectionRegistry.VERSION;
        LibraryCallback libraryCallback = librarySession.libraryCallback;
        librarySession.checkController(controllerInfo);
        // The future is already complete with LibraryResult.of(-6, null), so the ResultTask
        // listener, which carries this.value, is handed to the session executor straight away.
        ResultFuture future = Futures.immediate(LibraryResult.of(-6, null));
        future.addListener(new ResultTask(librarySession, future, this.value, 1), new SessionExecutor(librarySession, 1));
        return future;
    }

    @Override
    public void notifyCustomCommand(ControllerSession controllerSession) {
        int version = ControllerTasks.VERSION;
        // A disconnected controller gets nothing: no future is created and no listener is added.
        if (controllerSession.isConnected()) {
            SessionHandler sessionHandler = controllerSession.getHandler();
            // Must run on the session handler's looper thread; a call from any other thread fails
            // this state check.
            Checks.checkState(Looper.myLooper() == sessionHandler.handler.getLooper());
            ResultFuture future = SessionHandler.ControllerCallback.onCustomCommand();
            Checks.checkNotNull(future, "ControllerCallback#onCustomCommand() must not return null");
            // CommandResultTask receives the session, the future and this.value once the future
            // completes.
            future.addListener(new CommandResultTask(controllerSession, future, this.value, 1), DirectExecutor.INSTANCE);
        }
    }
}
