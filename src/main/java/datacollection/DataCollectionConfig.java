/*
 * Decides once, at construction, whether data collection is enabled. A boolean stored in
 * device-protected SharedPreferences takes priority. If none is stored, a manifest meta-data flag
 * is used, and if that is absent too, the result is true. The Publisher argument is only kept as a
 * public field.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import com.google.firebase.events.Publisher;

public class DataCollectionConfig {
  /**
   * Base name of the preferences file; the constructor appends ":" and the persistence key, so
   * each key reads its own file.
   */
  private static final String DC_PREFS = "com.google.firebase.common.prefs";
  private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

  public final Publisher dataCollectionDefaultChangeSubscribers;
  public final boolean dataCollectionEnabled;

  public DataCollectionConfig(Context context, String persistenceKey, Publisher deferredClient
  ) {
    // Device-protected storage can be read before the user unlocks the device, so the flag is
    // available early in boot.
    Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
    SharedPreferences sharedPreferences =
            storageContext
                    .getSharedPreferences(
                            DC_PREFS + ":" + persistenceKey, Context.MODE_PRIVATE);
    this.dataCollectionDefaultChangeSubscribers = deferredClient;
    boolean enabled;
    // A stored value, including false, overrides the manifest; the manifest is consulted only when
    // the key was never written.
    if (sharedPreferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
      enabled = sharedPreferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
    } else {
      enabled = readAutoDcEnabled(storageContext);
    }
    dataCollectionEnabled = enabled;
  }

  /**
   * Returns the manifest's boolean meta-data value. It returns true when there is no
   * PackageManager, the package is not found, or the key is missing.
   */
  private static boolean readAutoDcEnabled(Context context) {
    // Try to read the auto data collection flag from the manifest. If it is not set
    // by developer, then return "true".
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo appInfo =
                packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
        if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
          return appInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    }catch (PackageManager.NameNotFoundException ignored) {
    }
    return true;
  }

}
