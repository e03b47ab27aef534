/*
 * Persists the whole purchases list as one Gson JSON string under the key purchases_cache in a
 * private SharedPreferences file, and reads it back.
 */
package purchases;

import android.content.SharedPreferences;

import com.ralvaren.ralvaren.app.ClioMuseApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import app.purchases.model.PurchasesModel;

public final class PurchasesCache {

    public static final List<PurchasesModel> loadPurchasesCache(ClioMuseApplication $this$loadPurchasesCache) {
        // Mode 0 is Context.MODE_PRIVATE. Both methods must use the same file name and key for the
        // saved list to be found.
        SharedPreferences sharedPreferences = $this$loadPurchasesCache.getSharedPreferences("YOUR_PREFS", 0);
        List<PurchasesModel> list = null;
        String json = sharedPreferences.getString("purchases_cache", null);
        // Returns null when nothing has been saved. Gson also returns null when the stored text is
        // "null", which is what saving a null list writes.
        if (json != null) {
            Type type = new PurchaseListType().getType();
            list = (List<PurchasesModel>) new Gson().fromJson(json, type);
        }
        return list;
    }

    /**
     * Each save overwrites the previous list completely; nothing is merged.
     */
    public static final void savePurchasesCache(ClioMuseApplication $this$savePurchasesCache, List<PurchasesModel> list) {
        SharedPreferences.Editor editor = $this$savePurchasesCache.getSharedPreferences("YOUR_PREFS", 0).edit();
        editor.putString("purchases_cache", new Gson().toJson(list));
        // apply updates the in-memory preferences at once, so an immediate load sees the new list,
        // and writes to disk in the background.
        editor.apply();
    }
}
