/*
 * Chooses a language source when constructed. If a language string is already stored under
 * PREFS_OS_LANGUAGE, it reads from preferences; otherwise it uses the device. The static instance
 * always points to the most recently built manager.
 */
package language;

import com.onesignal.OSSharedPreferences;
import com.onesignal.language.LanguageProvider;
import com.onesignal.language.LanguageProviderDevice;

public class LanguageManager
{
    public static LanguageManager instance;
    public final LanguageProvider languageProvider;

    public LanguageManager(OSSharedPreferences oneSignalContext) {
        instance = this;
        oneSignalContext.getClass();
        String prevLanguage = oneSignalContext.getString(oneSignalContext.getPreferencesName(), "PREFS_OS_LANGUAGE", null);
        if (prevLanguage != null) {
            languageProvider = new PrefsLanguageProvider(oneSignalContext);
        } else {
            languageProvider = new LanguageProviderDevice();
        }
    }
}
