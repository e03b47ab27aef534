/*
 * Singleton operation that turns mock mode off, choosing which service call to make by whether the
 * client reports the mock-mode feature.
 */
package app.location.internal;

import com.google.android.gms.common.api.a_2;

import apicall.ClientOperation;
import locationapi.LocationFeatures;
import tasks.TaskSource;

public final class DisableMockModeOp implements ClientOperation {
    public static final DisableMockModeOp INSTANCE = new DisableMockModeOp();

    private DisableMockModeOp() {
    }

    @Override
    public final void execute(a_2.b_2 apiClient, TaskSource taskSource) {
        LocationClientImpl client = (LocationClientImpl) apiClient;
        // With the feature, the service receives a PendingResultCallback built from Boolean.TRUE
        // and the task source. Without it, setLocationEnabled(false) is called and the task is
        // completed here at once with Boolean.TRUE.
        if (client.hasFeature(LocationFeatures.MOCK_MODE)) {
            ((GoogleLocationManagerService) client.getService()).setMockMode(false, new PendingResultCallback(Boolean.TRUE, taskSource));
        }
        else {
            ((GoogleLocationManagerService) client.getService()).setLocationEnabled(false);
            taskSource.setResult(Boolean.TRUE);
        }
    }
}
