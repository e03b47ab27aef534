/*
 * Sends an activity-transition request and its PendingIntent to the connected location service.
 * accept casts the client to LocationClientImpl and checks both stored inputs. It then wraps the
 * caller's task source in a TaskStatusCallback and a StatusCallbackWrapper, and passes all three
 * to requestActivityTransitionUpdates. The task is finished later, by the status delivered through
 * that wrapper, not by accept itself.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;

import apiinternal.RemoteCall;
import apiinternal.StatusCallbackWrapper;
import commoninternal.BaseClient;
import commoninternal.Checks;
import locationapi.ActivityTransitionRequest;
import tasks.TaskSource;

public final class ActivityUpdatesOperation implements RemoteCall {
    public final PendingIntent pendingIntent;
    public final ActivityTransitionRequest request;

    public ActivityUpdatesOperation(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent) {
        this.request = activityTransitionRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override // apiinternal.RemoteCall
    public final void accept(Api.AnyClient anyClient, TaskSource taskSource) {
        BaseClient baseClient = (LocationClientImpl) anyClient;
        Api api = FusedLocationApi.API;
        TaskStatusCallback taskStatusCallback = new TaskStatusCallback(taskSource);
        ActivityTransitionRequest activityTransitionRequest = this.request;
        // Both checks run before any binder call, so a null request or intent fails here with
        // these messages and never reaches the service.
        Checks.requireNotNull(activityTransitionRequest, "activityTransitionRequest must be specified.");
        PendingIntent pendingIntent = this.pendingIntent;
        Checks.requireNotNull(pendingIntent, "PendingIntent must be specified.");
        StatusCallbackWrapper statusCallbackWrapper = new StatusCallbackWrapper(taskStatusCallback);
        GoogleLocationManagerService service = (GoogleLocationManagerService) baseClient.getService();
        service.requestActivityTransitionUpdates(activityTransitionRequest, pendingIntent, statusCallbackWrapper);
    }
}
