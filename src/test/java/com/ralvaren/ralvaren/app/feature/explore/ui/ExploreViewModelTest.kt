/*
 * Exercises ExploreViewModel without any UI, wiring it as NetworkModule provides its parts
 * (logging interceptor, client, Retrofit, API service, session store, connectivity observer)
 * against DeviceRule's backend. One test loads the feed and then builds a second view model to see
 * that it starts from what the first one kept. The other runs search queries through
 * SearchQueryEffect and reads the result sections. settle idles the main looper between short
 * sleeps until a condition holds.
 */
package com.ralvaren.ralvaren.app.feature.explore.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.cache.ExploreDataRepository
import app.cache.ProductDataRepository
import app.explore.ui.SearchQueryEffect
import app.network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.DeviceRule

/** The explore feed and search against the backend stand-in, through the app's own repositories. */
@RunWith(RobolectricTestRunner::class)
class ExploreViewModelTest {
    /**
     * DeviceRule is applied directly here, with no compose rule to chain it to.
     */
    @get:Rule
    val device = DeviceRule()

    /**
     * Each call builds a new view model and new repositories, so anything a second instance sees
     * must have been kept by the first.
     */
    private fun viewModel(): ExploreViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val net = NetworkModule()
        val api = net.provideApiService(net.provideRetrofit(net.provideClient(net.provideLoggingInterceptor())))
        val session = net.provideSessionStore(context)
        return ExploreViewModel(ExploreDataRepository(api, session), ProductDataRepository(api, session),
            net.provideConnectivityObserver(context), session)
    }

    private fun settle(done: () -> Boolean) {
        // Up to 200 rounds of idling plus a 25 ms sleep, about five seconds of real time; it
        // returns quietly on timeout, leaving the assertions that follow to fail.
        repeat(200) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(25) }
    }

    @Test
    fun feedLoadsDestinationsAndFeaturedToursAndKeepsThemForOffline() {
        val vm = viewModel()
        vm.getDatas()
        // Waits for allProducts to be set; countries and categories are asserted only after that.
        settle { vm.currentState().allProducts != null }
        val state = vm.currentState()
        assertEquals(listOf("Greece", "Italy"), state.countries?.map { it.name })
        // featured=true: only the featured tours
        assertEquals(listOf("ATH-WALK-01", "ROM-COL-03"), state.allProducts?.map { it.sku })
        assertTrue(state.allCategories!!.isNotEmpty())

        // A new view model (as after a restart without network) starts from the cached copy
        val cached = viewModel().currentState()
        // Destinations are compared with the live state rather than with fixed names.
        assertEquals(state.destinations?.map { it.name }, cached.destinations?.map { it.name })
        assertEquals(listOf("ATH-WALK-01", "ROM-COL-03"), cached.allProducts?.map { it.sku })
    }

    @Test
    fun searchFillsSectionsAndAnUnknownWordFindsNothing() {
        val vm = viewModel()
        // One holder is shared by both searches and passed to SearchQueryEffect as its
        // previous-results state.
        val previous = mutableStateOf<List<com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse>?>(null)
        // SearchQueryEffect is called here as a plain function, outside any composition.
        SearchQueryEffect("colosseum", vm, previous)
        settle { !vm.currentState().searchLoading }
        assertEquals(listOf("ROM-COL-03"), vm.currentState().searchResultProducts?.map { it.sku })
        assertEquals(listOf("Colosseum"), vm.currentState().searchResultAttractions?.map { it.name })

        SearchQueryEffect("zzzunknown", vm, previous)
        settle { !vm.currentState().searchLoading }
        // An unknown word is expected to give empty lists, not null.
        assertEquals(emptyList<Any>(), vm.currentState().searchResultProducts)
        assertEquals(emptyList<Any>(), vm.currentState().searchResultCities)
    }
}
