/*
 * Client proxy for the location manager service. Each method writes its arguments into a request
 * parcel in a fixed order, then sends it under a fixed transaction code through the inherited
 * transact or transactAndRead. Argument order and codes must match what the service reads, so
 * reordering writes or changing a code breaks the call even though it still compiles. Callback
 * arguments are written as strong binders so the service can call back into this process, while
 * request objects go through ParcelHelper.writeParcelable. Methods that return data read the reply
 * and recycle it before returning.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import apiinternal.StatusCallbackWrapper;
import commoninternal.CancelToken;
import commoninternal.CancelTokenProxy;
import locationapi.ActivityTransitionRequest;
import locationapi.ActivityUpdateRequest;
import locationapi.CurrentLocationRequest;
import locationapi.LastLocationRequest;
import locationapi.PendingIntentRequest;
import locationapi.ReceiverUpdate;

public final class GoogleLocationManagerProxy extends BinderInterfaceProxy implements GoogleLocationManagerService {
    public GoogleLocationManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void sendServiceRequest(ServiceRequest serviceRequest) {
        // One parcelable argument under code 75 and no reply data; a failure can only surface as
        // an exception from transact.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, serviceRequest);
        transact(newRequestParcel, 75);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void removeLocationUpdates(LocationReceiver locationReceiver, PendingResultCallback pendingResultCallback) {
        // The receiver is written before the callback binder; since no reply is read, any outcome
        // must come back through that callback.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, locationReceiver);
        newRequestParcel.writeStrongBinder(pendingResultCallback);
        transact(newRequestParcel, 89);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void getLastLocationForReceiver(LastLocationRequest lastLocationRequest, LocationReceiver locationReceiver) {
        // No reply is read, so the receiver written second is the only channel passed for a
        // result.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, lastLocationRequest);
        ParcelHelper.writeParcelable(newRequestParcel, locationReceiver);
        transact(newRequestParcel, 90);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void setMockLocation(Location location, PendingResultCallback pendingResultCallback) {
        // Location first, then the callback binder, under code 85; setMockLocationDeprecated below
        // sends the location alone under code 13.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, location);
        newRequestParcel.writeStrongBinder(pendingResultCallback);
        transact(newRequestParcel, 85);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void requestIntentUpdates(PendingIntentRequest pendingIntentRequest, PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper) {
        // Three arguments in this order: request object, PendingIntent, then the status callback
        // binder.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, pendingIntentRequest);
        ParcelHelper.writeParcelable(newRequestParcel, pendingIntent);
        newRequestParcel.writeStrongBinder(statusCallbackWrapper);
        transact(newRequestParcel, 70);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void registerCallback(LocationSettingsCallbackStub locationSettingsCallbackStub) {
        Parcel newRequestParcel = newRequestParcel();
        // the field read makes sure the helper class is initialised
        int marker = ParcelHelper.loadMarker;
        // Only the callback binder follows the token. It is a FusedLocationProviderCallbackStub
        // subclass, so its answers arrive through transaction codes 1 and 2 of that stub.
        newRequestParcel.writeStrongBinder(locationSettingsCallbackStub);
        transact(newRequestParcel, 67);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void updateLocationRequest(LocationUpdateData locationUpdateData) {
        // Deprecated path that sends one data object under code 59, with no callback.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, locationUpdateData);
        transact(newRequestParcel, 59);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void removeUpdates(PendingIntent pendingIntent) {
        // There is no callback here, so RemoveUpdatesOperation treats a normal return from
        // transact as success.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, pendingIntent);
        transact(newRequestParcel, 6);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void setMockMode(boolean z, PendingResultCallback pendingResultCallback) {
        Parcel newRequestParcel = newRequestParcel();
        // the field read makes sure the helper class is initialised
        int marker = ParcelHelper.loadMarker;
        // The boolean is sent as an int, 1 for true and 0 for false, and the service must read it
        // as an int.
        newRequestParcel.writeInt(z ? 1 : 0);
        newRequestParcel.writeStrongBinder(pendingResultCallback);
        transact(newRequestParcel, 84);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void removePendingIntent(PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper) {
        Parcel newRequestParcel = newRequestParcel();
        // Used by RemovePendingIntentOperation: the PendingIntent first, then the wrapper binder
        // through which the status comes back.
        ParcelHelper.writeParcelable(newRequestParcel, pendingIntent);
        newRequestParcel.writeStrongBinder(statusCallbackWrapper);
        transact(newRequestParcel, 69);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void requestActivityTransitionUpdates(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper) {
        Parcel newRequestParcel = newRequestParcel();
        // Request object, PendingIntent, then callback binder, in the same order that
        // ActivityUpdatesOperation passes them.
        ParcelHelper.writeParcelable(newRequestParcel, activityTransitionRequest);
        ParcelHelper.writeParcelable(newRequestParcel, pendingIntent);
        newRequestParcel.writeStrongBinder(statusCallbackWrapper);
        transact(newRequestParcel, 72);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final CancelToken getCurrentLocation(CurrentLocationRequest currentLocationRequest, LocationReceiver locationReceiver) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, currentLocationRequest);
        ParcelHelper.writeParcelable(newRequestParcel, locationReceiver);
        // transactAndRead hands back a reply that this method owns, so it is recycled below once
        // the binder has been read.
        Parcel transactAndRead = transactAndRead(newRequestParcel, 92);
        IBinder binder = transactAndRead.readStrongBinder();
        // the field read makes sure the stub class is initialised
        int marker = CancelToken.Stub.stubMarker;
        CancelToken cancelToken;
        // A null binder gives a null token. Otherwise queryLocalInterface returns the object
        // itself when the token lives in this process, and a CancelTokenProxy wraps the binder
        // when it is remote.
        if (binder == null) {
            cancelToken = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            cancelToken = queryLocalInterface instanceof CancelToken ? (CancelToken) queryLocalInterface : new CancelTokenProxy(binder);
        }
        transactAndRead.recycle();
        return cancelToken;
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void setMockLocationDeprecated(Location location) {
        Parcel newRequestParcel = newRequestParcel();
        // Sends the location alone under code 13; with no callback, an exception from transact is
        // the only outcome signal.
        ParcelHelper.writeParcelable(newRequestParcel, location);
        transact(newRequestParcel, 13);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void requestPendingIntentUpdates(PendingIntent pendingIntent, StatusCallbackWrapper statusCallbackWrapper) {
        Parcel newRequestParcel = newRequestParcel();
        // Called by RequestUpdatesOperation: the PendingIntent, then the callback binder, under
        // code 73.
        ParcelHelper.writeParcelable(newRequestParcel, pendingIntent);
        newRequestParcel.writeStrongBinder(statusCallbackWrapper);
        transact(newRequestParcel, 73);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void requestLocationUpdates(LocationReceiver locationReceiver, LocationRequest locationRequest, PendingResultCallback pendingResultCallback) {
        Parcel newRequestParcel = newRequestParcel();
        // The receiver comes before the request, whereas requestActivityUpdates puts the
        // PendingIntent before its request object; the service reads by position, not by name.
        ParcelHelper.writeParcelable(newRequestParcel, locationReceiver);
        ParcelHelper.writeParcelable(newRequestParcel, locationRequest);
        newRequestParcel.writeStrongBinder(pendingResultCallback);
        transact(newRequestParcel, 88);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final CancelToken getCurrentLocationWithCallback(CurrentLocationRequest currentLocationRequest, LocationCallbackHolder locationCallbackHolder) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, currentLocationRequest);
        newRequestParcel.writeStrongBinder(locationCallbackHolder);
        // Same token handling as getCurrentLocation, but the result channel is a
        // LocationCallbackHolder binder, whose code-1 transaction carries a Status and a Location.
        Parcel transactAndRead = transactAndRead(newRequestParcel, 87);
        IBinder binder = transactAndRead.readStrongBinder();
        // the field read makes sure the stub class is initialised
        int marker = CancelToken.Stub.stubMarker;
        CancelToken cancelToken;
        if (binder == null) {
            cancelToken = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            cancelToken = queryLocalInterface instanceof CancelToken ? (CancelToken) queryLocalInterface : new CancelTokenProxy(binder);
        }
        transactAndRead.recycle();
        return cancelToken;
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final LocationAvailability getLocationAvailability(String str) {
        Parcel newRequestParcel = newRequestParcel();
        // writeString sends the string as is, null included; the reply's LocationAvailability is
        // read before the reply is recycled.
        newRequestParcel.writeString(str);
        Parcel transactAndRead = transactAndRead(newRequestParcel, 34);
        LocationAvailability locationAvailability = (LocationAvailability) ParcelHelper.readParcelable(transactAndRead, LocationAvailability.CREATOR);
        transactAndRead.recycle();
        return locationAvailability;
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void setMockModeDeprecated(boolean z) {
        Parcel newRequestParcel = newRequestParcel();
        // the field read makes sure the helper class is initialised
        int marker = ParcelHelper.loadMarker;
        // Same encoding as setMockMode, but with no callback binder and under code 12.
        newRequestParcel.writeInt(z ? 1 : 0);
        transact(newRequestParcel, 12);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void getLastLocationWithCallback(LastLocationRequest lastLocationRequest, LocationCallbackHolder locationCallbackHolder) {
        Parcel newRequestParcel = newRequestParcel();
        // No reply data is read; the result returns through the LocationCallbackHolder's code-1
        // transaction.
        ParcelHelper.writeParcelable(newRequestParcel, lastLocationRequest);
        newRequestParcel.writeStrongBinder(locationCallbackHolder);
        transact(newRequestParcel, 82);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void requestActivityUpdates(PendingIntent pendingIntent, ActivityUpdateRequest activityUpdateRequest, SingleResultCallback singleResultCallback) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, pendingIntent);
        ParcelHelper.writeParcelable(newRequestParcel, activityUpdateRequest);
        // The SingleResultCallback binder receives the status and completes its task with a null
        // value.
        newRequestParcel.writeStrongBinder(singleResultCallback);
        transact(newRequestParcel, 79);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final void updateLocationReceiver(ReceiverUpdate receiverUpdate, LocationReceiver locationReceiver) {
        Parcel newRequestParcel = newRequestParcel();
        // Update object first, receiver second, under code 91.
        ParcelHelper.writeParcelable(newRequestParcel, receiverUpdate);
        ParcelHelper.writeParcelable(newRequestParcel, locationReceiver);
        transact(newRequestParcel, 91);
    }

    @Override // app.location.internal.GoogleLocationManagerService
    public final Location getLastLocation() {
        // The request carries only the interface token, because this call takes no arguments.
        Parcel transactAndRead = transactAndRead(newRequestParcel(), 7);
        Location location = (Location) ParcelHelper.readParcelable(transactAndRead, Location.CREATOR);
        transactAndRead.recycle();
        return location;
    }
}
