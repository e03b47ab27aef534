/*
 * Disposing removes the scheduled runnable from the host's handler, so a task still queued there
 * will not run.
 */
package handler;

import coroutines.DisposableHandle;
import coroutines.ScheduledRunnable;

public final class CancelableHandlerTask implements DisposableHandle
{
    public final HandlerHost handler;
    public final ScheduledRunnable task;

    public CancelableHandlerTask(HandlerHost handler, ScheduledRunnable task) { this.handler = handler; this.task = task; }

    @Override
    public final void dispose() {
        this.handler.handler.removeCallbacks(this.task);
    }
}
