/*
 * Singleton operation that asks the location client for its last known location. The query is
 * built only from the default values of LastLocationQuery.Builder, and the task source is passed
 * to the client for completion.
 */
package app.location.internal;

import com.google.android.gms.common.api.a_2;

import apicall.ClientOperation;
import locationapi.LastLocationQuery;
import tasks.TaskSource;

public final class DefaultRequestOp implements ClientOperation {
    public static final DefaultRequestOp INSTANCE = new DefaultRequestOp();

    private DefaultRequestOp() {
    }

    @Override
    public final void execute(a_2.b_2 apiClient, TaskSource taskSource) {
        LocationClientImpl client = (LocationClientImpl) apiClient;
        LastLocationQuery.Builder builder = new LastLocationQuery.Builder();
        // No setter runs on the builder, so every query this operation sends carries the same
        // default field values.
        client.getLastLocation(new LastLocationQuery(builder.maxUpdateAge, builder.granularity, builder.throttleBypass, builder.impersonation),
                taskSource);
    }
}
