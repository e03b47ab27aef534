/*
 * Adapts status callbacks to a task source and requires a non-null source at construction.
 */
package app.location.internal;

import com.google.android.gms.common.api.Status;

import apiinternal.StatusListener;
import apiinternal.TaskUtil;
import commoninternal.Checks;
import errors.StatusException;
import tasks.TaskSource;

public final class TaskStatusCallback implements StatusListener {
    public final TaskSource taskSource;

    public TaskStatusCallback(TaskSource taskSource) {
        Checks.checkNotNull(taskSource);
        this.taskSource = taskSource;
    }

    @Override // apiinternal.StatusListener
    public final void onResult(Status status) {
        TaskUtil.setResultOrException(status, null, this.taskSource);
    }

    @Override // apiinternal.StatusListener
    public final void onFailure(Status status) {
        // A null failure status is dropped and the task is left untouched; any other status fails
        // the task with a StatusException that wraps it.
        if (status == null) {
            return;
        }
        StatusException statusException = new StatusException(status);
        this.taskSource.setException(statusException);
    }
}
