/*
 * Callback interface with one completion signal and one status-result delivery.
 */
package app.location.internal;

import android.os.IInterface;

public interface FusedLocationProviderCallback extends IInterface {
    void onComplete();

    void onResult(StatusResult statusResult);
}
