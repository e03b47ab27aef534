/*
 * Declares the operations the location service offers over binder; GoogleLocationManagerProxy
 * implements them on the client side. The operation classes get an instance from
 * BaseClient.getService and cast it to this type, so their calls go through this interface. The
 * methods come in three shapes. Some send with no callback at all, some pass a callback binder
 * that receives a status later, and some read a result directly from the reply.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import apiinternal.StatusCallbackWrapper;
import commoninternal.CancelToken;
import locationapi.ActivityTransitionRequest;
import locationapi.ActivityUpdateRequest;
import locationapi.CurrentLocationRequest;
import locationapi.LastLocationRequest;
import locationapi.PendingIntentRequest;
import locationapi.ReceiverUpdate;

public interface GoogleLocationManagerService extends IInterface {
    void sendServiceRequest(ServiceRequest serviceRequest);

    void removeLocationUpdates(LocationReceiver locationReceiver, PendingResultCallback pendingResultCallback);

    void getLastLocationForReceiver(LastLocationRequest lastLocationRequest, LocationReceiver locationReceiver);

    void setMockLocation(Location location, PendingResultCallback pendingResultCallback);

    void requestIntentUpdates(PendingIntentRequest pendingIntentRequest, PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper);

    void registerCallback(LocationSettingsCallbackStub locationSettingsCallbackStub);

    /**
     * Members marked Deprecated are still implemented by the proxy, each under its own transaction
     * code.
     */
    @Deprecated
    void updateLocationRequest(LocationUpdateData locationUpdateData);

    void removeUpdates(PendingIntent pendingIntent);

    void setMockMode(boolean z, PendingResultCallback pendingResultCallback);

    void removePendingIntent(PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper);

    void requestActivityTransitionUpdates(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper);

    /**
     * Returns a CancelToken read from the reply, or null when the service sends no token binder.
     */
    CancelToken getCurrentLocation(CurrentLocationRequest currentLocationRequest, LocationReceiver locationReceiver);

    @Deprecated
    void setMockLocationDeprecated(Location location);

    void requestPendingIntentUpdates(PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper);

    void requestLocationUpdates(LocationReceiver locationReceiver, LocationRequest locationRequest, PendingResultCallback pendingResultCallback);

    @Deprecated
    CancelToken getCurrentLocationWithCallback(CurrentLocationRequest currentLocationRequest, LocationCallbackHolder locationCallbackHolder);

    /**
     * The string argument is sent with writeString, so null is transmitted as null.
     */
    @Deprecated
    LocationAvailability getLocationAvailability(String str);

    @Deprecated
    void setMockModeDeprecated(boolean z);

    @Deprecated
    void getLastLocationWithCallback(LastLocationRequest lastLocationRequest, LocationCallbackHolder locationCallbackHolder);

    void requestActivityUpdates(PendingIntent pendingIntent, ActivityUpdateRequest activityUpdateRequest, SingleResultCallback singleResultCallback);

    void updateLocationReceiver(ReceiverUpdate receiverUpdate, LocationReceiver locationReceiver);

    @Deprecated
    Location getLastLocation();
}
