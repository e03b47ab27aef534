/*
 * Concrete availability callback that stores the task source its parent stub passes to TaskUtil.
 */
package app.location.internal;

import tasks.TaskSource;

public final class LocationAvailabilityCallbackHolder extends LocationAvailabilityCallbackStub {
    public final TaskSource taskSource;

    public LocationAvailabilityCallbackHolder(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
