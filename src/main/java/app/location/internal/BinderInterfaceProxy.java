/*
 * Client-side base for binder interfaces: it keeps the remote IBinder and the interface descriptor
 * and sends request parcels stamped with that descriptor. Subclasses call newRequestParcel and
 * write their arguments. They then pass the parcel to transact when no reply data is needed, or to
 * transactAndRead when they must read a reply.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderInterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderInterfaceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // The descriptor token is written first so the receiving stub can check that the caller
        // targets the same interface.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transact(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flag 0 makes the call synchronous, so when transact returns the reply already
                // holds either the result or a remote exception for readException to rethrow.
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                // The request parcel is recycled here too, so callers must not touch it after
                // passing it in.
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Unlike transact, the reply is returned on success; the caller then owns it and must recycle
     * it after reading.
     */
    public final Parcel transactAndRead(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
