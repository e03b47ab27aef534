/*
 * Reads cached JSON strings from the app's private "MyAppPrefs" SharedPreferences file and turns
 * them back into objects with one shared Gson instance. Each getter reads its own key and returns
 * null when the key is absent or holds an empty string. Otherwise Gson parses the text. List
 * getters pass a TypeToken so the element type survives erasure, and they return a raw List. No
 * getter writes or clears a key, and the getters share no state beyond the Gson object.
 */
package app.cache;

import android.content.Context;

import com.ralvaren.ralvaren.app.ClioMuseApplication;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class CacheStore {
    public static final CacheStore instance = new CacheStore();
    public static final Gson gson = new Gson();

    /**
     * The private constructor leaves the static instance field as the only object of this class.
     */
    private CacheStore() {}

    /**
     * Elements are parsed as ProductResponse. Missing or empty data gives null rather than an
     * empty list, so callers must check for null. Text that is not valid JSON makes Gson throw
     * instead of returning null.
     */
    public static List getCachedProducts() {
        String data = ClioMuseApplication.Companion.getInstance()
                .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .getString("ALL_PRODUCTS_CACHE", null);

        // An empty string is treated the same as a missing key, so an empty write reads back as
        // null.
        if (data != null && !data.isEmpty()) {
            // The anonymous TypeToken subclass records the generic element type at runtime. A
            // plain List.class would let Gson fill the list with generic maps instead.
            Type type = new TypeToken<List<? extends ProductResponse>>() {
            }.getType();
            return gson.fromJson(data, type);
        }
        return null;
    }

    /**
     * Country entries share the Destinations model and are read from their own key.
     */
    public static List getCachedCountries() {
        String data = ClioMuseApplication.Companion.getInstance()
                .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .getString("COUNTRY_CACHE", null);

        if (data != null && !data.isEmpty()) {
            Type type = new TypeToken<List<? extends Destinations>>() {
            }.getType();
            return gson.fromJson(data, type);
        }
        return null;
    }

    public static List getCachedDestinations() {
        String data = ClioMuseApplication.Companion.getInstance()
                .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .getString("DESTINATIONS_CACHE", null);

        if (data != null && !data.isEmpty()) {
            Type type = new TypeToken<List<? extends Destinations>>() {
            }.getType();
            return gson.fromJson(data, type);
        }
        return null;
    }

    /**
     * Reads one Destinations object rather than a list, so the stored text must be a JSON object,
     * not an array.
     */
    public static Destinations getFilteredDestination() {
        String data = ClioMuseApplication.Companion.getInstance()
                .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .getString("FILTERED_COUNTRY_CACHE", null);

        if (data != null && !data.isEmpty()) {
            return gson.fromJson(data, Destinations.class);
        }
        return null;
    }

    /**
     * Interests are parsed into the Destinations model as well.
     */
    public static List getCachedInterests() {
        String data = ClioMuseApplication.Companion.getInstance()
                .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .getString("INTERESTS_CACHE", null);

        if (data != null && !data.isEmpty()) {
            Type type = new TypeToken<List<? extends Destinations>>() {
            }.getType();
            return gson.fromJson(data, type);
        }
        return null;
    }

    public static List getCachedTopDestinations() {
        String data = ClioMuseApplication.Companion.getInstance()
                .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .getString("TOP_DESTINATIONS_CACHE", null);

        if (data != null && !data.isEmpty()) {
            Type type = new TypeToken<List<? extends Destinations>>() {
            }.getType();
            return gson.fromJson(data, type);
        }
        return null;
    }

    /**
     * This reads the singular key "TOP_INTEREST_CACHE", unlike the plural name of the method.
     */
    public static List getCachedTopInterests() {
        String data = ClioMuseApplication.Companion.getInstance()
                .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .getString("TOP_INTEREST_CACHE", null);

        if (data != null && !data.isEmpty()) {
            Type type = new TypeToken<List<? extends Destinations>>() {
            }.getType();
            return gson.fromJson(data, type);
        }
        return null;
    }

}
