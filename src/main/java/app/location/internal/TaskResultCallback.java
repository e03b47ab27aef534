/*
 * Same shape as GeofenceCallbackStub, but with a CompletionListener: onComplete forwards to the
 * listener, and onResult passes the status to TaskUtil with a null value. The two callbacks act on
 * separate targets, so completion signals never reach the task.
 */
package app.location.internal;

import apiinternal.TaskUtil;
import locationapi.CompletionListener;
import tasks.TaskSource;

public final class TaskResultCallback extends FusedLocationProviderCallbackStub {
    public final CompletionListener listener;
    public final TaskSource taskSource;

    public TaskResultCallback(TaskSource taskSource, CompletionListener listener) {
        this.taskSource = taskSource;
        this.listener = listener;
    }

    @Override // app.location.internal.FusedLocationProviderCallback
    public final void onComplete() {
        this.listener.onComplete();
    }

    @Override // app.location.internal.FusedLocationProviderCallback
    public final void onResult(StatusResult statusResult) {
        TaskUtil.setResultOrException(statusResult.status, null, this.taskSource);
    }
}
