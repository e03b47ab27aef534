/*
 * Operation that holds a listener holder and a LocationRequest. When run, it passes both, together
 * with the task source, to the client's requestLocationUpdatesWithCallback without any checks of
 * its own.
 */
package app.location.internal;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.location.LocationRequest;

import apicall.ClientOperation;
import tasks.TaskSource;

public final class RemoveLocationUpdatesOp implements ClientOperation {
    public final LocationListenerHolder client;
    public final LocationRequest request;

    public RemoveLocationUpdatesOp(LocationListenerHolder client, LocationRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void execute(a_2.b_2 apiClient, TaskSource taskSource) {
        LocationClientImpl locationClient = (LocationClientImpl) apiClient;
        // Static read; the value is not used.
        a_2.g_2 clientKey = LocationApiClient.CLIENT_KEY;
        locationClient.requestLocationUpdatesWithCallback(client, request, taskSource);
    }
}
