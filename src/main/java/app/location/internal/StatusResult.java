/*
 * Parcelable wrapper around a Status that exposes it through getStatus and writes it as field 1
 * inside an object header. Its creator, StatusResultCreator, is installed in the static block.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import api.StatusProvider;
import parcel.AbstractParcelable;
import parcel.ParcelWriter;

public final class StatusResult extends AbstractParcelable implements StatusProvider {
    public static final Parcelable.Creator<StatusResult> CREATOR;

    static {
        new StatusResult(Status.L);
        CREATOR = new StatusResultCreator();
    }

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Only the status is written, under id 1, so the creator must read id 1 to rebuild it.
        ParcelWriter.writeParcelable(parcel, 1, status, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
