/*
 * Operation that registers the stored PendingIntent with the location service. It chooses between
 * two service calls by whether the client reports the pending-intent feature.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.a_2;

import apicall.ClientOperation;
import locationapi.LocationFeatures;
import tasks.TaskSource;

public final class PendingIntentRequestOp implements ClientOperation {
    public final PendingIntent intent;

    public PendingIntentRequestOp(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void execute(a_2.b_2 apiClient, TaskSource taskSource) {
        LocationClientImpl client = (LocationClientImpl) apiClient;
        // Static read; the value is not used.
        a_2.g_2 clientKey = LocationApiClient.CLIENT_KEY;
        // With the feature, the intent goes to requestActivityUpdates inside an UpdateRequest,
        // together with a PendingResultCallback on the task source. Without it, the intent goes to
        // requestLastLocationLegacy inside a LegacyUpdateRequest, which also carries a
        // LocationSettingsCallbackStub on the task source.
        if (client.hasFeature(LocationFeatures.PENDING_INTENT_UPDATES)) {
            ((GoogleLocationManagerService) client.getService()).requestActivityUpdates(
                    new UpdateRequest(3, null, null, intent, null), new PendingResultCallback(null, taskSource));
        }
        else {
            ((GoogleLocationManagerService) client.getService()).requestLastLocationLegacy(
                    new LegacyUpdateRequest(2, null, null, null, intent,
                    new LocationSettingsCallbackStub(null, taskSource), null));
        }
    }
}
