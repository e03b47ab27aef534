/*
 * Removes updates for a PendingIntent through the service call that takes no callback.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;

import apiinternal.RemoteCall;
import commoninternal.BaseClient;
import commoninternal.Checks;
import tasks.TaskSource;

public final class RemoveUpdatesOperation implements RemoteCall {
    public final PendingIntent pendingIntent;

    public RemoveUpdatesOperation(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override // apiinternal.RemoteCall
    public final void accept(Api.AnyClient anyClient, TaskSource taskSource) {
        BaseClient baseClient = (LocationClientImpl) anyClient;
        Api api = FusedLocationApi.API;
        PendingIntent pendingIntent = this.pendingIntent;
        Checks.checkNotNull(pendingIntent);
        GoogleLocationManagerService service = (GoogleLocationManagerService) baseClient.getService();
        service.removeUpdates(pendingIntent);
        // With no callback to wait for, the task gets a null result as soon as removeUpdates
        // returns. If the binder call throws, this line is skipped and the exception leaves
        // accept.
        taskSource.setResult(null);
    }
}
