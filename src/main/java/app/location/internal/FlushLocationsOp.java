/*
 * Singleton operation that registers a LocationSettingsCallbackStub, built from null and the task
 * source, with the location service. This operation never completes the task itself; only the stub
 * receives the task source.
 */
package app.location.internal;

import com.google.android.gms.common.api.a_2;

import apicall.ClientOperation;
import tasks.TaskSource;

public final class FlushLocationsOp implements ClientOperation {
    public static final FlushLocationsOp INSTANCE = new FlushLocationsOp();

    private FlushLocationsOp() {
    }

    @Override
    public final void execute(a_2.b_2 apiClient, TaskSource taskSource) {
        ((GoogleLocationManagerService) ((LocationClientImpl) apiClient).getService()).registerLocationSettingsListener(
                new LocationSettingsCallbackStub(null, taskSource));
    }
}
