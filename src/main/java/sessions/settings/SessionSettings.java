/*
 * Contract for a settings source: a suspend call that fetches settings and completes with Unit,
 * plus getters for a duration, an enabled flag and a sampling rate. The getters return boxed
 * Boolean and Double, which allows null.
 */
package sessions.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionSettings {
    Object fetchSettings(Continuation<? super Unit> continuation);

    kotlin.time.Duration getDispatcher();

    Boolean isEnabled();

    Double getSessionSamplingRate();
}
