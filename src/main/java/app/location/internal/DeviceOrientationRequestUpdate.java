/*
 * Parcelable that carries a version code, a DeviceOrientationRequest and two binder handles, one
 * for an orientation listener and one for a fused location callback. The constructor turns each
 * non-null binder into a typed interface. It uses the in-process object when one implements the
 * interface, and otherwise wraps the binder in a proxy. writeToParcel reverses this by writing
 * each interface's binder back, using the same four field ids that
 * DeviceOrientationRequestUpdateCreator reads.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import locationapi.DeviceOrientationListener;
import locationapi.DeviceOrientationListenerProxy;
import locationapi.DeviceOrientationListenerStub;
import parcel.AbstractParcelable;
import parcel.ParcelWriter;

public final class DeviceOrientationRequestUpdate extends AbstractParcelable {
    public static final Parcelable.Creator<DeviceOrientationRequestUpdate> CREATOR = new DeviceOrientationRequestUpdateCreator();
    public final FusedLocationProviderCallback locationCallback;
    public final DeviceOrientationRequest request;
    public final DeviceOrientationListener orientationListener;
    public final int versionCode;

    public DeviceOrientationRequestUpdate(int versionCode, DeviceOrientationRequest request, IBinder orientationListener, IBinder locationCallback) {
        this.versionCode = versionCode;
        this.request = request;
        FusedLocationProviderCallback callbackInterface = null;
        DeviceOrientationListener listener;
        // A null binder leaves the listener null, and writeToParcel later writes that as a null
        // binder.
        if (orientationListener == null) {
            listener = null;
        }
        else {
            // Static read; the value is not used.
            int code = DeviceOrientationListenerStub.code;
            // queryLocalInterface returns an object only when an implementation is registered
            // under this descriptor in the same process. A binder from another process yields null
            // here and takes the proxy branch.
            IInterface localInterface = orientationListener.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            if (localInterface instanceof DeviceOrientationListener) {
                listener = (DeviceOrientationListener) localInterface;
            } else {
                listener = new DeviceOrientationListenerProxy(orientationListener);
            }
        }
        this.orientationListener = listener;
        // The callback is resolved in the same local-or-proxy way as the listener, keyed by the
        // callback's own descriptor string.
        if (locationCallback != null) {
            IInterface callback = locationCallback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (callback instanceof FusedLocationProviderCallback) {
                callbackInterface = (FusedLocationProviderCallback) callback;
            }
            else {
                callbackInterface = new FusedLocationProviderCallbackProxy(locationCallback);
            }
        }
        this.locationCallback = callbackInterface;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 gets a header that declares a 4-byte payload, followed by the raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeParcelable(parcel, 2, request, flags);
        IInterface listener = this.orientationListener;
        // Nulls are passed through, so an absent listener or callback round-trips as a null
        // binder.
        ParcelWriter.writeIBinder(parcel, 3, listener == null ? null : listener.asBinder());
        IInterface callback = this.locationCallback;
        ParcelWriter.writeIBinder(parcel, 4, callback == null ? null : callback.asBinder());
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
