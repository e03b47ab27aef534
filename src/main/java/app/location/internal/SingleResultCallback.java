/*
 * Binder stub that passes each status it receives to TaskUtil with a null result value.
 */
package app.location.internal;

import com.google.android.gms.common.api.Status;

import apiinternal.StatusCallback;
import apiinternal.TaskUtil;
import tasks.TaskSource;

public final class SingleResultCallback extends StatusCallback.Stub {
    public final TaskSource taskSource;

    public SingleResultCallback(FusedLocationApi fusedLocationApi, TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override // apiinternal.StatusCallback.Stub
    public final void onStatus(Status status) {
        TaskUtil.setResultOrException(status, null, this.taskSource);
    }
}
