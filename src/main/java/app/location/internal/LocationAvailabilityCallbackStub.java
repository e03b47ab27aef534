/*
 * Receives availability results over binder and hands them, with the task source held by
 * LocationAvailabilityCallbackHolder, to TaskUtil.
 */
package app.location.internal;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;

import apiinternal.TaskUtil;

public abstract class LocationAvailabilityCallbackStub extends BinderStub implements IInterface {
    public LocationAvailabilityCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationAvailabilityStatusCallback");
    }

    @Override // location.BinderStub
    public final boolean handleTransaction(Parcel parcel, int i) {
        if (i != 1) {
            return false;
        }
        // Status is read before LocationAvailability because the sender writes them in that order.
        // The cast below means only LocationAvailabilityCallbackHolder may extend this stub; any
        // other subclass would fail with ClassCastException.
        Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
        LocationAvailability locationAvailability = (LocationAvailability) ParcelHelper.readParcelable(parcel, LocationAvailability.CREATOR);
        ParcelHelper.ensureConsumed(parcel);
        TaskUtil.setResultOrException(status, locationAvailability, ((LocationAvailabilityCallbackHolder) this).taskSource);
        return true;
    }
}
