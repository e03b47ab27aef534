/*
 * Declares one suspend-style fetch that takes an options map, two two-argument callbacks and the
 * caller's continuation.
 */
package sessions.settings;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SettingsFetcher {

    Object fetch(Map options, Function2 request, Function2 res, Continuation continuation);
}
