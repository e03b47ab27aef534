package sessions.settings;

import java.util.Map;

import E9._c_;
import E9._d;
import E9.c_2$e;

/**
 * Callers get back whatever Object the implementation returns; this interface fixes no result
 * type.
 */
public interface SettingsFetcher {

    Object fetch(Map options, _d request, c_2$e res, _c_ continuation);
}
