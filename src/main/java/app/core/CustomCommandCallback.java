/*
 * Logs the outcome of a named custom command when it fails; on success it only casts the result to
 * SessionResult.
 */
package app.core;

import future.ResultCallback;
import app.dispatch2.Logger;

public class CustomCommandCallback implements ResultCallback {

    public final String commandName;

    public CustomCommandCallback(ControllerRegistry notificationManager, String command) {
        this.commandName = command;
    }

    @Override
    public final void onResult(Object result) {
        SessionResult sessionResult = (SessionResult) result;
    }

    @Override
    public final void onError(Throwable t) {
        // The throwable is passed along so its stack trace is logged, not just the message.
        Logger.error("MediaNtfMng", "custom command " + this.commandName + " produced an error: " + t.getMessage(), t);
    }
}
