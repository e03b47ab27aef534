/*
 * Binder stub that turns a status from the service into a task outcome whose value is the tag
 * given at construction.
 */
package app.location.internal;

import com.google.android.gms.common.api.Status;

import apiinternal.StatusCallback;
import apiinternal.TaskUtil;
import tasks.TaskSource;

public final class PendingResultCallback extends StatusCallback.Stub {
    public final Object tag;
    public final TaskSource taskSource;

    public PendingResultCallback(Object obj, TaskSource taskSource) {
        this.tag = obj;
        this.taskSource = taskSource;
    }

    @Override // apiinternal.StatusCallback.Stub
    public final void onStatus(Status status) {
        TaskUtil.setResultOrException(status, this.tag, this.taskSource);
    }
}
