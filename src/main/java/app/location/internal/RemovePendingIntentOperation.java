/*
 * Asks the service to drop the registrations tied to a PendingIntent. accept checks the intent,
 * wraps the task source in TaskStatusCallback and StatusCallbackWrapper, and calls
 * removePendingIntent. The task ends when the status arrives through that wrapper.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;

import apiinternal.RemoteCall;
import apiinternal.StatusCallbackWrapper;
import commoninternal.BaseClient;
import commoninternal.Checks;
import tasks.TaskSource;

public final class RemovePendingIntentOperation implements RemoteCall {
    public final PendingIntent pendingIntent;

    public RemovePendingIntentOperation(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override // apiinternal.RemoteCall
    public final void accept(Api.AnyClient anyClient, TaskSource taskSource) {
        BaseClient baseClient = (LocationClientImpl) anyClient;
        Api api = FusedLocationApi.API;
        TaskStatusCallback taskStatusCallback = new TaskStatusCallback(taskSource);
        PendingIntent pendingIntent = this.pendingIntent;
        // A null intent fails here with this message before any binder call is made.
        Checks.requireNotNull(pendingIntent, "PendingIntent must be specified.");
        StatusCallbackWrapper statusCallbackWrapper = new StatusCallbackWrapper(taskStatusCallback);
        GoogleLocationManagerService service = (GoogleLocationManagerService) baseClient.getService();
        service.removePendingIntent(pendingIntent, statusCallbackWrapper);
    }
}
