package language;

import com.onesignal.A1_2;
import com.onesignal.d2_2;
import com.onesignal.z1_2;

public class LanguageManager
{
    public static LanguageManager instance;
    public final LanguageProvider languageProvider;

    public LanguageManager(z1_2 oneSignalContext) {
        // The static field always points at the most recently constructed manager.
        instance = this;
        ((A1_2) oneSignalContext).getClass();
        String prevLanguage = d2_2.e(d2_2.a, "PREFS_OS_LANGUAGE", null);
        // The preferences provider is used only when a language was stored before.
        if (prevLanguage != null) {
            languageProvider = new PrefsLanguageProvider(oneSignalContext);
        } else {
            languageProvider = new DefaultLanguageProvider();
        }
    }
}
