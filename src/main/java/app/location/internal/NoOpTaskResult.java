/*
 * Singleton task continuation that never inspects the task it receives and always returns null as
 * the continued result.
 */
package app.location.internal;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.tasks.Task;

import tasks.TaskContinuation;

public final class NoOpTaskResult implements TaskContinuation {
    public static final NoOpTaskResult INSTANCE = new NoOpTaskResult();

    private NoOpTaskResult() {
    }

    @Override
    public final Object then(Task task) {
        // Static read; the value is not used.
        a_2.g_2 clientKey = LocationApiClient.CLIENT_KEY;
        return null;
    }
}
