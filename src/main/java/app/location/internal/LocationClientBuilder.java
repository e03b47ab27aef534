/*
 * Factory that the API machinery calls to create the location client for a connection.
 */
package app.location.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import commoninternal.ClientSettings;

public final class LocationClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The options object is not passed on; only the context, looper, settings and the two
        // connection listeners reach LocationClientImpl.
        return new LocationClientImpl(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
