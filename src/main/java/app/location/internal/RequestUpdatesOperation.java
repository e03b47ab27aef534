/*
 * Registers a PendingIntent for updates: it wraps the task source in TaskStatusCallback and
 * StatusCallbackWrapper and calls requestPendingIntentUpdates.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;

import apiinternal.RemoteCall;
import apiinternal.StatusCallbackWrapper;
import commoninternal.BaseClient;
import tasks.TaskSource;

public final class RequestUpdatesOperation implements RemoteCall {
    public final PendingIntent pendingIntent;

    public RequestUpdatesOperation(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override // apiinternal.RemoteCall
    public final void accept(Api.AnyClient anyClient, TaskSource taskSource) {
        BaseClient baseClient = (LocationClientImpl) anyClient;
        Api api = FusedLocationApi.API;
        TaskStatusCallback taskStatusCallback = new TaskStatusCallback(taskSource);
        StatusCallbackWrapper statusCallbackWrapper = new StatusCallbackWrapper(taskStatusCallback);
        GoogleLocationManagerService service = (GoogleLocationManagerService) baseClient.getService();
        // The task is not completed here. It waits for the status delivered through the wrapper
        // binder, unlike RemoveUpdatesOperation, which finishes at once.
        service.requestPendingIntentUpdates(this.pendingIntent, statusCallbackWrapper);
    }
}
