/*
 * Reads a DeviceOrientationRequestUpdate from a parcel by walking id-tagged fields up to the end
 * recorded in the object header. It then passes the raw binders to the constructor, which resolves
 * them into listener and callback interfaces.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class DeviceOrientationRequestUpdateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = ParcelReader.validateObjectHeader(parcel);
        IBinder orientationListener = null;
        IBinder locationCallback = null;
        DeviceOrientationRequest request = null;
        // When their fields are absent, the version defaults to 1 and the request and both binders
        // stay null. Unknown ids are skipped rather than rejected.
        int versionCode = 1;

        while (parcel.dataPosition() < parcelSize) {
            int fieldHeader = parcel.readInt();
            // Ids 1 to 4 mirror DeviceOrientationRequestUpdate.writeToParcel, but the loop accepts
            // them in any order, and a repeated id overwrites the earlier value.
            switch ((char) fieldHeader) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;

                case 2:
                    request = ParcelReader.createParcelable(parcel, fieldHeader, DeviceOrientationRequest.CREATOR);
                    break;

                case 3:
                    orientationListener = ParcelReader.readIBinder(parcel, fieldHeader);
                    break;

                case 4:
                    locationCallback = ParcelReader.readIBinder(parcel, fieldHeader);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, parcelSize);
        return new DeviceOrientationRequestUpdate(versionCode, request, orientationListener, locationCallback);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequestUpdate[size];
    }
}
