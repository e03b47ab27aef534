/*
 * Concrete location callback holding the task source that LocationCallbackStub's code-1 handler
 * uses.
 */
package app.location.internal;

import tasks.TaskSource;

public final class LocationCallbackHolder extends LocationCallbackStub {
    public final TaskSource taskSource;

    public LocationCallbackHolder(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
