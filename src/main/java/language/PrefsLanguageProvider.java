/*
 * Returns the language stored under PREFS_OS_LANGUAGE in the named preferences, reading it again
 * on every call, and falls back to "en" when none is stored.
 */
package language;

import com.onesignal.OSSharedPreferences;
import com.onesignal.language.LanguageProvider;

public class PrefsLanguageProvider implements LanguageProvider
{
    public final OSSharedPreferences oneSignalContext;
    public PrefsLanguageProvider(OSSharedPreferences oneSignalContext) { this.oneSignalContext = oneSignalContext; }
    @Override
    public final String getLanguage() {
        oneSignalContext.getClass();
        String prefsName = oneSignalContext.getPreferencesName();
        oneSignalContext.getClass();
        return oneSignalContext.getString(prefsName, "PREFS_OS_LANGUAGE", "en");
    }
}
