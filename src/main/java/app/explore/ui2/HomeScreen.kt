package app.explore.ui2

import timber.log.Timber

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import c0.I1_2
import com.ralvaren.ralvaren.app.core.MainActivity
import com.google.android.gms.internal.measurement.m2_2
import deeplink.DeepLinkDestination.ExploreWithFilterDestination
import deeplink.DeepLinkDestination.ProfileDestination
import deeplink.DeepLinkDestination.ProfileSectionDestination
import deeplink.DeepLinkDestination.PurchasesDestination
import deeplink.DeepLinkDestination.SearchDestination
import deeplink.DeepLinkDestination.TourDestination
import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreScreen
import app.navigation.screens.MyProfileScreen
import app.navigation.screens.PurchasesScreen
import ui.BaseContentForState
import ui.rememberBannerState

@Composable
fun HomeScreen(
    navigator: AppNavigator,
    currentTab: String = TAB_EXPLORE
) {
    // ---------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------
    val navController = m2_2.B()

    val searchVisible = ie.a_2.d0 { U0.e_2.R(false) }
    val searchQuery = ie.a_2.d0 { U0.e_2.R("") }

    val filterVisible = ie.a_2.d0 { U0.e_2.R(false) }
    val filterQuery = ie.a_2.d0 { U0.e_2.R("") }

    val pendingDeepLinkTab = ie.a_2.d0 { U0.e_2.R(false) }

    // "purchases" is accepted as an alias of the purchase tab
    val selectedTab = run {
        // Lowercasing lets "Profile" or "PROFILE" match the tab constants. "purchases" is mapped
        // to "purchase", so selectedTab never holds the plural form. Any other string is kept as
        // is.
        val key = currentTab.lowercase()
        ie.a_2.d0 {
            U0.e_2.R(
                when (key) {
                    TAB_PURCHASES -> TAB_PURCHASE
                    else -> key
                }
            )
        }
    }

    val bannerState = rememberBannerState()
    val context = LocalContext.current

    // ---------------------------------------------------------------------
    // Effects for orchestration
    // ---------------------------------------------------------------------
    e0.L_2.d(MainActivity.pendingDeepLink.value) {
        MainActivity.pendingDeepLink.value?.let { deepLink ->
            val d = deepLink.destination
            when (d) {
                is PurchasesDestination -> {
                    selectedTab.value = TAB_PURCHASE
                    navController.n(PurchasesScreen.route) {
                        a(PurchasesScreen.route) { a = true }
                        b = true
                    }
                }

                is SearchDestination -> {
                    selectedTab.value = TAB_EXPLORE
                    navController.n(ExploreScreen.route) {
                        a(ExploreScreen.route) { a = true }
                        b = true
                    }
                    (deepLink.params["searchQuery"] as? String)?.let { query ->
                        searchQuery.value = query
                        searchVisible.value = true
                    }
                }

                is ProfileDestination -> {
                    selectedTab.value = TAB_PROFILE
                    navController.n(MyProfileScreen.route) {
                        a(MyProfileScreen.route) { a = true }
                        b = true
                    }
                }

                is ProfileSectionDestination -> {
                    // A profile-section link lands on the same profile route as a plain profile
                    // link.
                    selectedTab.value = TAB_PROFILE
                    navController.n(MyProfileScreen.route) {
                        a(MyProfileScreen.route) { a = true }
                        b = true
                    }
                }

                is TourDestination -> {
                    // A tour link opens the purchase tab, not Explore.
                    selectedTab.value = TAB_PURCHASE
                    navController.n(PurchasesScreen.route) {
                        a(PurchasesScreen.route) { a = true }
                        b = true
                    }
                }

                is ExploreWithFilterDestination -> {
                    selectedTab.value = TAB_EXPLORE
                    navController.n(ExploreScreen.route) {
                        a(ExploreScreen.route) { a = true }
                        b = true
                    }
                }
            }

            // Execute post navigation action if exists
            deepLink.postNavigationAction?.invoke()

            // Reset the pending deep link, except for PurchasesDestination and TourDestination
            if (d !is PurchasesDestination && d !is TourDestination) {
                // Clearing here runs after postNavigationAction, so the action still sees the
                // pending link.
                MainActivity.pendingDeepLink.value = null
            }
        }
    }

    // Request notification permission on first entry to HomeScreen.
    e0.L_2.d(Unit) {
        val requester = MainActivity.permissionRequester
        // When the app was opened from a deep link, no permission prompt is shown, so the prompt
        // does not cover the linked screen.
        if (requester.openedFromDeepLink) {
            Timber.d("Skipping notification permission request due to deeplink")
        } else {
            requester.requestNotificationPermission()
        }

        // This is set on both branches, after the permission step.
        pendingDeepLinkTab.value = true
    }

    // Reset search when tab changes
    e0.L_2.d(selectedTab.value) {
        // The query is cleared only while search is visible, so a query kept with search hidden
        // survives a tab change. The filter is always cleared.
        if (searchVisible.value) {
            searchVisible.value = false
            searchQuery.value = ""
        }
        filterVisible.value = false
        filterQuery.value = ""
    }

    // Update nav when tab changes
    e0.L_2.d(selectedTab.value) {
        // Every tab value other than profile and purchase, including unknown strings, maps to
        // Explore.
        val route = when (selectedTab.value) {
            TAB_PROFILE -> MyProfileScreen.route
            TAB_PURCHASE -> PurchasesScreen.route
            else -> ExploreScreen.route
        }
        // This skips navigation when the route is already current. For example, after a deep link
        // has set the tab and navigated, no second entry for the same route is pushed.
        if (navController.g()?.N != route) {
            navController.n(route) {
                b = true
            }
        }
    }
    // Restore the search from the filter state when the explore route becomes current
    val navBackStackEntry = U0.e_2.t(navController.E, null).value
    val currentDestination = navBackStackEntry?.x
    val currentRoute = currentDestination?.N
    e0.L_2.d(currentRoute) {
        // Search is restored only on the Explore route, with the Explore tab selected, the filter
        // visible and a non-empty filter query.
        if (currentRoute == ExploreScreen.route &&
            filterVisible.value &&
            filterQuery.value.isNotEmpty() &&
            selectedTab.value == TAB_EXPLORE
        ) {
            searchVisible.value = filterVisible.value
            searchQuery.value = filterQuery.value
        }
    }

    // ---------------------------------------------------------------------
    BaseContentForState(
        bannerState = bannerState,
        content = {
            I1_2.b(
                topBar = {
                    ExploreContent(
                        searchQuery = searchQuery,
                        searchVisible = searchVisible,
                        filterVisible = filterVisible,
                        filterQuery = filterQuery,
                        context = context,
                        navigator = navigator
                    )
                },
                bottomBar = {
                    TabBarContent(
                        selectedTab = selectedTab,
                        navController = navController
                    )
                },
                content = {
                    SearchScaffoldContent(
                        navController = navController,
                        navigator = navigator,
                        searchVisible = searchVisible,
                        searchQuery = searchQuery
                    )
                }
            )
        }
    )
}

private const val TAB_EXPLORE = "explore"
/**
 * This is only an input alias for TAB_PURCHASE.
 */
private const val TAB_PURCHASES = "purchases"
private const val TAB_PURCHASE = "purchase"
private const val TAB_PROFILE = "profile"
