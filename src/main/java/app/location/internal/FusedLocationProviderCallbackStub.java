/*
 * Receives incoming callback transactions and turns them into onResult or onComplete calls on the
 * subclass.
 */
package app.location.internal;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub extends BinderStub implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override // location.BinderStub
    public final boolean handleTransaction(Parcel parcel, int i) {
        // Code 1 carries a StatusResult, which is read and checked for full consumption before
        // onResult runs; code 2 carries nothing and calls onComplete; any other code returns
        // false.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            onComplete();
        } else {
            StatusResult statusResult = (StatusResult) ParcelHelper.readParcelable(parcel, StatusResult.CREATOR);
            ParcelHelper.ensureConsumed(parcel);
            onResult(statusResult);
        }
        return true;
    }
}
