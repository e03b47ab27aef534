/*
 * Receives a status and a location over binder and passes both, with the holder's task source, to
 * TaskUtil.
 */
package app.location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import apiinternal.TaskUtil;

public abstract class LocationCallbackStub extends BinderStub implements IInterface {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override // location.BinderStub
    public final boolean handleTransaction(Parcel parcel, int i) {
        if (i != 1) {
            return false;
        }
        // Fields come in the order Status then Location, and ensureConsumed checks that nothing is
        // left over. The cast ties this stub to LocationCallbackHolder.
        Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
        Location location = (Location) ParcelHelper.readParcelable(parcel, Location.CREATOR);
        ParcelHelper.ensureConsumed(parcel);
        TaskUtil.setResultOrException(status, location, ((LocationCallbackHolder) this).taskSource);
        return true;
    }
}
