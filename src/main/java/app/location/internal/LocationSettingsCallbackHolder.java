/*
 * Listener registration that keeps a fixed listener key and a task source; complete gives the task
 * a null result through trySetResult.
 */
package app.location.internal;

import apiinternal.ListenerKey;
import tasks.TaskSource;

public final class LocationSettingsCallbackHolder implements ListenerRegistration {
    public final ListenerKey request;
    public final TaskSource taskSource;

    public LocationSettingsCallbackHolder(LocationUpdatesClient client, ListenerKey listenerKey, TaskSource taskSource) {
        this.request = listenerKey;
        this.taskSource = taskSource;
    }

    @Override // location.ListenerRegistration
    public final void complete() {
        this.taskSource.trySetResult(null);
    }

    @Override // location.ListenerRegistration
    public final ListenerKey getListenerKey() {
        return this.request;
    }

    @Override // location.ListenerRegistration
    public final void setListenerKey(ListenerKey listenerKey) {
        // The key is fixed at construction, so any attempt to replace it throws
        // IllegalStateException.
        throw new IllegalStateException();
    }
}
