package language;

import com.onesignal.A1_2;
import com.onesignal.d2_2;
import com.onesignal.z1_2;

public class PrefsLanguageProvider implements LanguageProvider
{
    public final z1_2 oneSignalContext;
    public PrefsLanguageProvider(z1_2 oneSignalContext) { this.oneSignalContext = oneSignalContext; }
    @Override
    public final String getLanguage() {
        ((A1_2) oneSignalContext).getClass();
        String prefsName = d2_2.a;
        ((A1_2) oneSignalContext).getClass();
        // Returns "en" when no language has been stored.
        return d2_2.e(prefsName, "PREFS_OS_LANGUAGE", "en");
    }
}
