/*
 * Immutable parcelable value that pairs an orientation request with a list of client infos and an
 * optional tag. DeviceOrientationRequestCreator reads it back and falls back to EMPTY_LIST and
 * DEFAULT_REQUEST for absent fields, so both statics must be set before CREATOR is used.
 * writeToParcel emits field ids 1 to 3, and the creator matches them by id.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import common.ClientInfo;
import common.ObjectUtils;
import locationapi.OrientationRequest;
import parcel.AbstractParcelable;
import parcel.ParcelWriter;
import util.StringUtil;

public final class DeviceOrientationRequest extends AbstractParcelable {
    public static final List<ClientInfo> EMPTY_LIST = Collections.emptyList();
    public static final OrientationRequest DEFAULT_REQUEST;
    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR;
    public final List<ClientInfo> clients;
    public final OrientationRequest request;
    public final String tag;

    static {
        // Only the constructor argument 20000L is given to the builder, so smallestAngleChange
        // keeps whatever default the builder holds.
        OrientationRequest.Builder builder = new OrientationRequest.Builder(20000L);
        DEFAULT_REQUEST = new OrientationRequest(builder.samplingPeriod, builder.smallestAngleChange);
        CREATOR = new DeviceOrientationRequestCreator();
    }

    public DeviceOrientationRequest(OrientationRequest request, List<ClientInfo> clients, String tag) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof DeviceOrientationRequest)) {
            return false;
        }
        DeviceOrientationRequest request = (DeviceOrientationRequest)object;
        // Equality covers all three fields while hashCode uses only request, so equal objects
        // still produce equal hash codes, which is all the contract needs.
        return ObjectUtils.equal(this.request, request.request) && ObjectUtils.equal(this.clients, request.clients)
                && ObjectUtils.equal(this.tag, request.tag);
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        String string = String.valueOf(this.request);
        String string2 = String.valueOf(this.clients);
        // The capacity is 68 for the two leading literals, 7 for ", tag='" and 2 for the closing
        // "']", plus the lengths of the three values, so the builder never has to grow.
        StringBuilder builder = new StringBuilder(68 + string.length() + string2.length() + 7 + String.valueOf(this.tag).length() + 2);
        StringUtil.append(builder, "DeviceOrientationRequestInternal[deviceOrientationRequest=", string, ", clients=", string2);
        return builder.append(", tag='").append(this.tag).append("']").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1, 2 and 3 must match the cases in DeviceOrientationRequestCreator. The header is
        // finished last so that the size it records covers every field.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.request, flags);
        ParcelWriter.writeTypedList(parcel, 2, this.clients);
        ParcelWriter.writeString(parcel, 3, this.tag);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
