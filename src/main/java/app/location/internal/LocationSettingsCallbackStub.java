/*
 * Callback stub whose status result completes a task with a stored tag as the value; the
 * completion signal is ignored.
 */
package app.location.internal;

import apiinternal.TaskUtil;
import tasks.TaskSource;

public final class LocationSettingsCallbackStub extends FusedLocationProviderCallbackStub {
    public final Object tag;
    public final TaskSource taskSource;

    public LocationSettingsCallbackStub(Object obj, TaskSource taskSource) {
        this.tag = obj;
        this.taskSource = taskSource;
    }

    @Override // app.location.internal.FusedLocationProviderCallback
    public final void onComplete() {
    }

    @Override // app.location.internal.FusedLocationProviderCallback
    public final void onResult(StatusResult statusResult) {
        // The stored tag becomes the task's result value, so callers get back the object they
        // supplied at construction.
        TaskUtil.setResultOrException(statusResult.status, this.tag, this.taskSource);
    }
}
