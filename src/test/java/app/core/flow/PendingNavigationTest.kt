/*
 * Checks that setting MainActivity.pendingNavigation from the home screen takes the app to its
 * destination. EmptyDestinationC lands on the tab showing All tours. EmptyDestinationA with a
 * searchQuery shows the search results, including when started from the Profile tab.
 */
package app.core.flow

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralvaren.ralvaren.app.core.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.DeviceRule
import testsupport.awaitText
import testsupport.passTime

/** A navigation asked for from outside the nav graph lands on its tab or search. */
@RunWith(RobolectricTestRunner::class)
class PendingNavigationTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /** A purchases link stays pending (for the purchases screen); the next test starts without it. */
    @After
    fun clear() {
        MainActivity.pendingNavigation.value = null
    }

    /**
     * Passes the login with Skip, waits for Explore and optionally switches tab. Only then does it
     * set the pending action, so a running nav graph picks it up.
     */
    private fun navigate(action: DeeplinkNavigationAction, fromTab: String? = null) {
        rule.awaitText("Skip")
        rule.onNodeWithText("Skip").performClick()
        rule.awaitText("Explore")
        rule.onNodeWithText("Explore").assertExists()
        // The tab is opened by its label text, with two seconds for the switch to finish.
        fromTab?.let { rule.onNodeWithText(it).performClick(); passTime(2000); rule.waitForIdle() }
        MainActivity.pendingNavigation.value = action
        // Three seconds for the navigation and the destination's loading before the asserts.
        passTime(3000)
        rule.waitForIdle()
    }

    @Test
    fun aPendingPurchasesLinkOpensThePurchasesTab() {
        navigate(DeeplinkNavigationAction(NavDestination.EmptyDestinationC))
        rule.awaitText("All tours")
        rule.onNodeWithText("All tours").assertExists()
    }

    @Test
    fun aPendingSearchLinkShowsItsResults() {
        navigate(DeeplinkNavigationAction(NavDestination.EmptyDestinationA, mapOf("searchQuery" to "Acropolis")))
        rule.awaitText("Acropolis")
        rule.onNodeWithText("Acropolis").assertExists()
    }

    @Test
    fun aPendingSearchLinkFromTheProfileTabShowsItsResults() {
        navigate(DeeplinkNavigationAction(NavDestination.EmptyDestinationA, mapOf("searchQuery" to "Acropolis")), "Profile")
        rule.awaitText("Acropolis")
        rule.onNodeWithText("Acropolis").assertExists()
    }
}
