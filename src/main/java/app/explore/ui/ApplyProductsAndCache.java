/*
 * Stores a loaded product list in the explore UI state, writes the explore data to shared
 * preferences as JSON, and then starts category collection. The products are published first. The
 * other cached lists are read back from currentState afterwards, so the cache matches the state as
 * it stands after the products are added, including lists set by earlier loads.
 */
package app.explore.ui;

import android.content.SharedPreferences;

import com.ralvaren.ralvaren.app.ClioMuseApplication;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse;
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel;
import com.google.gson.Gson;

import java.util.List;

import app.cache.CacheStore;
import explore.state.ExploreState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel$getProducts$1$1", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApplyProductsAndCache extends SuspendLambda implements Function2 {
    public final ExploreViewModel this$0;
    public final List<ProductResponse> $products;

    public ApplyProductsAndCache(ExploreViewModel model, List<ProductResponse> list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = model;
        this.$products = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyProductsAndCache(this.this$0, this.$products, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyProductsAndCache) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ExploreViewModel exploreViewModel = this.this$0;
        // Only the products come from this run; every list read below comes from the state as it
        // is after this write.
        exploreViewModel.uiState.setValue(ExploreState.copy(exploreViewModel.currentState(), false, false, null, null, null, null, null, null, this.$products, null, null, null, null, null, null, null, false, 2096126));
        List<Destinations> countries = exploreViewModel.currentState().countries;
        List<Destinations> topInterests = exploreViewModel.currentState().topInterests;
        // A second read of the same countries field, used only to pick the filtered country.
        List<Destinations> allCountries = exploreViewModel.currentState().countries;
        // The first country is cached as the filtered country. A null list caches the JSON text
        // null, and an empty list does the same.
        Destinations filteredCountry = allCountries != null && !allCountries.isEmpty() ? allCountries.get(0) : null;
        List<Destinations> topDestinations = exploreViewModel.currentState().topDestinations;
        List<Destinations> destinations = exploreViewModel.currentState().destinations;
        List<Destinations> interests = exploreViewModel.currentState().interests;
        // Persist the loaded explore data as JSON for offline use
        SharedPreferences.Editor editor = ClioMuseApplication.Companion.getInstance().getSharedPreferences("MyAppPrefs", 0).edit();
        // One shared Gson instance serialises every value written below.
        Gson gson = CacheStore.gson;
        // Gson writes a null list as the text null, so every key is written even when that part of
        // the state is unset.
        editor.putString("COUNTRY_CACHE", gson.toJson(countries));
        editor.putString("TOP_INTEREST_CACHE", gson.toJson(topInterests));
        editor.putString("FILTERED_COUNTRY_CACHE", gson.toJson(filteredCountry));
        editor.putString("TOP_DESTINATIONS_CACHE", gson.toJson(topDestinations));
        editor.putString("DESTINATIONS_CACHE", gson.toJson(destinations));
        editor.putString("INTERESTS_CACHE", gson.toJson(interests));
        // Written from the captured list rather than from the state, though both hold the same
        // products after the copy above.
        editor.putString("ALL_PRODUCTS_CACHE", gson.toJson(this.$products));
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
        // Runs after the editor is applied, so reads from these preferences already see the new
        // values.
        exploreViewModel.collectCategories();
        return Unit.INSTANCE;
    }
}
