/*
 * Builds the tabbed home screen, keeping tab, search and filter state in saveable holders that the
 * top bar, bottom tab bar and content slot read and write. A pending deep link on MainActivity
 * picks the tab, navigates the shared nav controller and may fill the search query. Two effects
 * keyed on the selected tab react to every tab change. One clears search and filter state, and the
 * other moves the nav controller to the tab's route. A last effect keyed on the current route
 * copies a non-empty filter query into the search when Explore becomes current.
 */
package app.explore.ui2

import timber.log.Timber

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.ralvaren.ralvaren.app.core.MainActivity
import app.core.flow.NavDestination.EmptyDestinationA as SearchDestination
import app.core.flow.NavDestination.EmptyDestinationB as ProfileDestination
import app.core.flow.NavDestination.EmptyDestinationC as PurchasesDestination
import app.core.flow.NavDestination.ExploreWithFilter as ExploreWithFilterDestination
import app.core.flow.NavDestination.ProfileSection as ProfileSectionDestination
import app.core.flow.NavDestination.Tour as TourDestination
import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreScreen
import app.navigation.screens.MyProfileScreen
import app.navigation.screens.PurchasesScreen
import app.core.ui.BaseContentForState
import app.core.ui.rememberBannerState

/**
 * The currentTab argument is lowercased and read only on first composition, because
 * rememberSaveable has no keys. For example, "Purchases" becomes "purchases" and is stored as
 * "purchase". A later change to the argument does not move the tab.
 */
@Composable
fun HomeScreen(
    navigator: AppNavigator,
    currentTab: String = TAB_EXPLORE
) {
    // ---------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------
    val navController = rememberNavController()

    // The search visibility and query are passed as state holders to both ExploreContent and
    // SearchScaffoldContent. Edits from either one are therefore seen by the other and by the
    // effects below.
    val searchVisible = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }

    val filterVisible = rememberSaveable { mutableStateOf(false) }
    val filterQuery = rememberSaveable { mutableStateOf("") }

    val pendingDeepLinkTab = rememberSaveable { mutableStateOf(false) }

    // This one-shot flag is consumed by the tab-change reset effect. It lets a search deep link's
    // query survive the tab switch that the same deep link causes.
    val keepSearchOnTabChange = rememberSaveable { mutableStateOf(false) }

    // "purchases" is accepted as an alias of the purchase tab
    val selectedTab = run {
        // Any key other than "purchases" is stored unchanged. A key matching no tab constant is
        // routed to Explore by the route effect.
        val key = currentTab.lowercase()
        rememberSaveable {
            mutableStateOf(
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
    LaunchedEffect(MainActivity.pendingNavigation.value) {
        MainActivity.pendingNavigation.value?.let { deepLink ->
            val d = deepLink.destination
            when (d) {
                is PurchasesDestination -> {
                    selectedTab.value = TAB_PURCHASE
                    // Combining popUpTo with inclusive and launchSingleTop replaces any existing
                    // entry for the route. The tab route is not stacked a second time.
                    navController.navigate(PurchasesScreen.route) {
                        popUpTo(PurchasesScreen.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                is SearchDestination -> {
                    // The flag is only set when the tab will actually change. If Explore is
                    // already selected, assigning the same value does not restart the reset
                    // effect. A true flag would then be left over and would skip the next real
                    // reset.
                    keepSearchOnTabChange.value = selectedTab.value != TAB_EXPLORE &&
                        deepLink.parameters["searchQuery"] is String
                    selectedTab.value = TAB_EXPLORE
                    navController.navigate(ExploreScreen.route) {
                        popUpTo(ExploreScreen.route) { inclusive = true }
                        launchSingleTop = true
                    }
                    (deepLink.parameters["searchQuery"] as? String)?.let { query ->
                        searchQuery.value = query
                        searchVisible.value = true
                    }
                }

                is ProfileDestination -> {
                    selectedTab.value = TAB_PROFILE
                    navController.navigate(MyProfileScreen.route) {
                        popUpTo(MyProfileScreen.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                is ProfileSectionDestination -> {
                    selectedTab.value = TAB_PROFILE
                    navController.navigate(MyProfileScreen.route) {
                        popUpTo(MyProfileScreen.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                is TourDestination -> {
                    selectedTab.value = TAB_PURCHASE
                    navController.navigate(PurchasesScreen.route) {
                        popUpTo(PurchasesScreen.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                is ExploreWithFilterDestination -> {
                    selectedTab.value = TAB_EXPLORE
                    navController.navigate(ExploreScreen.route) {
                        popUpTo(ExploreScreen.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }

            // Execute post navigation action if exists
            deepLink.postNavigationAction?.invoke()

            // Reset the pending deep link, except for PurchasesDestination and TourDestination
            if (d !is PurchasesDestination && d !is TourDestination) {
                // Purchases and Tour deep links stay stored. This effect will not run again for
                // them until the stored value changes.
                MainActivity.pendingNavigation.value = null
            }
        }
    }

    // Request notification permission on first entry to HomeScreen.
    LaunchedEffect(Unit) {
        val requester = MainActivity.notificationPermissionHandlerInstance
        // If skipPermissionRequests is set, the dialog state is left untouched. Otherwise the
        // dialog's visibility is set from shouldShowDialog().
        if (requester.skipPermissionRequests) {
            Timber.d("Skipping notification permission request due to deeplink")
        } else {
            requester.showDialog.value = requester.shouldShowDialog()
        }

        pendingDeepLinkTab.value = true
    }

    // Reset search when tab changes
    LaunchedEffect(selectedTab.value) {
        // Every tab change consumes the keep flag or hides and clears an open search. The filter
        // is always cleared.
        if (keepSearchOnTabChange.value) {
            keepSearchOnTabChange.value = false
        } else if (searchVisible.value) {
            searchVisible.value = false
            searchQuery.value = ""
        }
        filterVisible.value = false
        filterQuery.value = ""
    }

    // Update nav when tab changes
    LaunchedEffect(selectedTab.value) {
        // Any unrecognised tab value falls back to the Explore route.
        val route = when (selectedTab.value) {
            TAB_PROFILE -> MyProfileScreen.route
            TAB_PURCHASE -> PurchasesScreen.route
            else -> ExploreScreen.route
        }
        // Navigation is skipped when the controller is already on the route, such as right after a
        // deep link navigated there. This avoids a redundant navigate call.
        if (navController.currentDestination?.route != route) {
            navController.navigate(route) {
                launchSingleTop = true
            }
        }
    }
    // Restore the search from the filter state when the explore route becomes current
    val navBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(null).value
    val currentDestination = navBackStackEntry?.destination
    val currentRoute = currentDestination?.route
    LaunchedEffect(currentRoute) {
        // All four conditions must hold. For example, an open filter with an empty query leaves
        // the search untouched, even on the Explore route.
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
        connectionState = bannerState,
        content = {
            Scaffold(
                topBar = {
                    ExploreContent(
                        queryState = searchQuery,
                        showSearchState = searchVisible,
                        showFilterState = filterVisible,
                        filterState = filterQuery,
                        context = context,
                        destinations = navigator
                    )
                },
                bottomBar = {
                    TabBarContent(
                        queryState = selectedTab,
                        navController = navController
                    )
                },
                content = { paddingValues ->
                    SearchScaffoldContent(
                        paddingValues = paddingValues,
                        navHostController = navController,
                        destinations = navigator,
                        showSearch = searchVisible,
                        query = searchQuery
                    )
                }
            )
        }
    )
}

/**
 * Tab keys are compared against the lowercased currentTab and against the values written by the
 * deep-link effect.
 */
private const val TAB_EXPLORE = "explore"
/**
 * This is only an input alias. The deep-link effect and the tab effects never store it as the
 * selected tab.
 */
private const val TAB_PURCHASES = "purchases"
private const val TAB_PURCHASE = "purchase"
private const val TAB_PROFILE = "profile"
