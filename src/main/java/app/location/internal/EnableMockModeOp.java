/*
 * Singleton operation that turns mock mode on, using the same feature check as DisableMockModeOp
 * but with null as its result value.
 */
package app.location.internal;

import com.google.android.gms.common.api.a_2;

import apicall.ClientOperation;
import locationapi.LocationFeatures;
import tasks.TaskSource;

public final class EnableMockModeOp implements ClientOperation {
    public static final EnableMockModeOp INSTANCE = new EnableMockModeOp();

    private EnableMockModeOp() {
    }

    @Override
    public final void execute(a_2.b_2 apiClient, TaskSource taskSource) {
        LocationClientImpl client = (LocationClientImpl) apiClient;
        // With the feature, the service receives a PendingResultCallback built from null and the
        // task source. Otherwise setLocationEnabled(true) is called and the task is completed here
        // at once with null.
        if (client.hasFeature(LocationFeatures.MOCK_MODE)) {
            ((GoogleLocationManagerService) client.getService()).setMockMode(true, new PendingResultCallback(null, taskSource));
        }
        else {
            ((GoogleLocationManagerService) client.getService()).setLocationEnabled(true);
            taskSource.setResult(null);
        }
    }
}
