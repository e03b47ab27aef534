/*
 * One-shot location callback: the first result it receives completes the task with a location, and
 * it then unregisters itself from the client.
 */
package app.location.internal;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import apiinternal.ListenerHolders;
import locationapi.LocationCallback;
import tasks.TaskSource;

public final class LocationUpdateCallback extends LocationCallback {
    public final LocationUpdatesClient client;
    public final TaskSource taskSource;

    public LocationUpdateCallback(LocationUpdatesClient client, TaskSource taskSource) {
        this.taskSource = taskSource;
        this.client = client;
    }

    @Override // locationapi.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        List list = locationResult.w;
        // Takes the newest entry, which is last in the list: for three locations that is index 2,
        // and an empty list gives null.
        this.taskSource.trySetResult(list.isEmpty() ? null : (Location) list.get(list.size() - 1));
        try {
            // Removal uses a key built from this instance and the same tag, with a fresh task
            // source whose outcome is never read. A RemoteException is ignored here because the
            // task already holds its value.
            this.client.removeListener(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskSource<>());
        } catch (RemoteException unused) {
        }
    }
}
