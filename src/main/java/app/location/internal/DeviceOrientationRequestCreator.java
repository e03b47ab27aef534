/*
 * Rebuilds a DeviceOrientationRequest from a parcel by reading id-tagged fields until it reaches
 * the end position taken from the object header. Fields may arrive in any order, and a repeated id
 * overwrites the earlier value. Unknown ids are skipped, and any field that is absent keeps the
 * default assigned before the loop.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import common.ClientInfo;
import locationapi.OrientationRequest;
import parcel.ParcelReader;

public final class DeviceOrientationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = ParcelReader.validateObjectHeader(parcel);
        List<ClientInfo> clients = DeviceOrientationRequest.EMPTY_LIST;
        String tag = null;
        OrientationRequest request = DeviceOrientationRequest.DEFAULT_REQUEST;

        // Casting to char keeps the low 16 bits of the header, and those bits are matched against
        // the field ids. The full header is still handed to each reader.
        while (parcel.dataPosition() < parcelSize) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case 1:
                    request = ParcelReader.createParcelable(parcel, fieldHeader, OrientationRequest.CREATOR);
                    break;

                case 2:
                    clients = ParcelReader.createTypedList(parcel, fieldHeader, ClientInfo.CREATOR);
                    break;

                case 3:
                    tag = ParcelReader.createString(parcel, fieldHeader);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Checked once the loop exits, against the end position that validateObjectHeader
        // returned.
        ParcelReader.ensureAtEnd(parcel, parcelSize);
        return new DeviceOrientationRequest(request, clients, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequest[size];
    }
}
