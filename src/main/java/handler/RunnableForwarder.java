/*
 * When run, dispatches the host through the dispatcher with the Unit instance, turning a plain
 * callback into a dispatcher call.
 */
package handler;

import base.Unit;
import coroutines.Dispatcher;

public final class RunnableForwarder implements Runnable
{
    public final Dispatcher dispatcher;
    public final HandlerHost host;

    public RunnableForwarder(Dispatcher dispatcher, HandlerHost host) { this.dispatcher = dispatcher; this.host = host; }

    @Override
    public final void run() {
        dispatcher.dispatch(host, Unit.instance);
    }
}
