/*
 * Wraps a remote callback binder, tagging requests with the same interface descriptor that the
 * matching stub uses.
 */
package app.location.internal;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends BinderInterfaceProxy implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
