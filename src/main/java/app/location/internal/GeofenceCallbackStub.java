/*
 * Binder callback that completes a task from the status the service returns and forwards the
 * separate completion signal to a CompletionHandler. The two paths are independent: onComplete
 * never touches the task, and onResult never calls the handler.
 */
package app.location.internal;

import apiinternal.TaskUtil;
import locationapi.CompletionHandler;
import tasks.TaskSource;

public final class GeofenceCallbackStub extends FusedLocationProviderCallbackStub {
    public final CompletionHandler listener;
    public final TaskSource taskSource;

    public GeofenceCallbackStub(TaskSource taskSource, CompletionHandler completionHandler) {
        this.taskSource = taskSource;
        this.listener = completionHandler;
    }

    @Override // app.location.internal.FusedLocationProviderCallback
    public final void onComplete() {
        this.listener.onComplete();
    }

    @Override // app.location.internal.FusedLocationProviderCallback
    public final void onResult(StatusResult statusResult) {
        // The result value passed is null, so only the status reaches the task.
        TaskUtil.setResultOrException(statusResult.status, null, this.taskSource);
    }
}
