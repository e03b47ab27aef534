/*
 * Rebuilds a StatusResult from a parcel by reading a framed list of fields up to the frame end and
 * keeping only field 1, as the Status.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import parcelio.ExperienceViewModel;

public final class StatusResultCreator implements Parcelable.Creator<StatusResult> {
    @Override // android.os.Parcelable.Creator
    public final StatusResult createFromParcel(Parcel parcel) {
        int end = ExperienceViewModel.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id, so a header of
            // 0x00100001 selects field 1. Other ids are skipped, and a parcel without field 1
            // yields a StatusResult with a null status.
            if (((char) readInt) != 1) {
                ExperienceViewModel.skipField(parcel, readInt);
            } else {
                status = ExperienceViewModel.readParcelable(parcel, readInt, Status.CREATOR);
            }
        }
        ExperienceViewModel.checkEnd(parcel, end);
        return new StatusResult(status);
    }

    @Override // android.os.Parcelable.Creator
    public final StatusResult[] newArray(int i) {
        return new StatusResult[i];
    }
}
