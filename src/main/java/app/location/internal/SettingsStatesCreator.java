/*
 * Rebuilds a SettingsStates object from a parcel by reading id-tagged fields up to the end
 * position given by the object header. For each known id it keeps the last value seen, and it
 * skips unknown ids. Everything is then passed to the SettingsStates constructor.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.d_2;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class SettingsStatesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = ParcelReader.validateObjectHeader(parcel);
        String batterySettingsState = null;
        String gpsSettingsState = null;
        String locationSettingsState = null;
        ArrayList<d_2> configurationResults = null;
        SettingsStates availability = null;
        // Absent fields keep these defaults: version 0, and null for the three strings, the list
        // and the nested object.
        int versionCode = 0;

        while (parcel.dataPosition() < parcelSize) {
            int fieldHeader = parcel.readInt();
            // Ids 2 and 5 have no case here, so fields with those ids fall to the default branch
            // and are skipped.
            switch ((char) fieldHeader) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;

                case 3:
                    batterySettingsState = ParcelReader.createString(parcel, fieldHeader);
                    break;

                case 4:
                    gpsSettingsState = ParcelReader.createString(parcel, fieldHeader);
                    break;

                case 6:
                    locationSettingsState = ParcelReader.createString(parcel, fieldHeader);
                    break;

                case 7:
                    // Field 7 holds a nested SettingsStates, which is read through
                    // SettingsStates.CREATOR.
                    availability = ParcelReader.createParcelable(parcel, fieldHeader, SettingsStates.CREATOR);
                    break;

                case 8:
                    configurationResults = ParcelReader.createTypedList(parcel, fieldHeader, d_2.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, parcelSize);
        return new SettingsStates(versionCode, batterySettingsState, gpsSettingsState, locationSettingsState,
                configurationResults, availability);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SettingsStates[size];
    }
}
