/*
 * Drives MainActivity in Robolectric on a 411×891 dp screen against DeviceRule's backend: it logs
 * in as the demo user, then checks the explore feed, search, the view-all grid, destination and
 * category details, and the rate prompt. Each test starts with home(), which fills in the login
 * form and waits for the feed. The helpers shows and click wait for their text before acting, and
 * click also settles the app afterwards, so each step begins on a screen that has finished
 * reacting to the one before.
 */
package app.explore.ui

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.network.NetworkModule
import backend.BackendServer
import com.ralvaren.ralvaren.app.core.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.DeviceRule
import testsupport.awaitText
import testsupport.passTime

/** Home and explore from the app's start, signed in as the stand-in's demo user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ExploreScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /**
     * passTime(4000) lets four seconds pass and waitForIdle waits for Compose, giving work started
     * by the last action time to land before the next check.
     */
    private fun settle() { passTime(4000); rule.waitForIdle() }

    // The first match: a destination's card shows in Top destinations and, once loaded, in Destinations to visit
    private fun shows(text: String) = rule.awaitText(text).let { rule.onAllNodesWithText(text).onFirst().assertExists() }

    /**
     * Same first-match lookup as shows, then settles, so the screen the click leads to is ready
     * when the next line runs.
     */
    private fun click(text: String) = rule.awaitText(text).let { rule.onAllNodesWithText(text).onFirst().performClick() }.also { settle() }

    /** Splash, then the login screen; ends on the explore tab. */
    private fun home() {
        rule.awaitText("Enter your email address")
        rule.onNodeWithText("Enter your email address").performTextInput(BackendServer.DEMO_EMAIL)
        rule.onNodeWithText("Enter your password").performTextInput(BackendServer.DEMO_PASSWORD)
        click("Login")
        rule.awaitText("Where to go")
    }

    @Test
    fun feedShowsDestinationsToursAndTabs() {
        home()
        listOf("Where to go", "Greece", "Athens", "Audio tours", "History", "Explore", "My tours", "Profile").forEach(::shows)
    }

    @Test
    fun searchFindsATourByATitleWordAndAnUnknownWordShowsNoResults() {
        home()
        click("Attractions")
        // onNode fails unless exactly one node accepts text input, so the search field has to be
        // the only editable node on this screen.
        rule.onNode(hasSetTextAction()).performTextInput("Museum")
        settle()
        shows("Acropolis Museum Highlights")
        // Cleared by a tab change, the same word searches again
        click("Profile")
        // Returning to Explore and Attractions after Profile is expected to leave an empty field,
        // so typing the same word must start a fresh search rather than keep an old result.
        click("Explore")
        click("Attractions")
        rule.onNode(hasSetTextAction()).performTextInput("Museum")
        settle()
        // The old empty-result message must be gone before the match is checked.
        rule.onNodeWithText("No results found").assertDoesNotExist()
        shows("Acropolis Museum Highlights")
        // Replacement, not input, so the query becomes exactly the unknown word instead of being
        // appended to the previous one.
        rule.onNode(hasSetTextAction()).performTextReplacement("zzzz")
        settle()
        shows("No results found")
    }

    @Test
    fun viewAllOpensTheGridAndAGridCardItsDetail() {
        home()
        // The click helper does not scroll, so View all is brought into view first on this screen
        // size.
        rule.onNodeWithText("View all").performScrollTo()
        click("View all")
        click("Architecture")
        shows("Buildings and how they were made.")
    }

    @Test
    fun destinationDetailShowsToursAndChildrenAndBackReturnsToTheParent() {
        home()
        click("Athens")
        shows("Athens Old Town Audio Walk")
        click("Acropolis")
        shows("The rock above Athens and its temples.")
        // Back is found by its content description and is not settled by click, hence the explicit
        // settle.
        rule.onNodeWithContentDescription("Back").performClick()
        settle()
        shows("The Greek capital below the Acropolis.")
    }

    @Test
    fun categoryShowsItsTours() {
        home()
        click("Audio tours")
        shows("Recommended tours")
        shows("Colosseum and Forum Stories")
    }

    @Test
    fun ratePromptShowsWhenItsFlagIsSetAndRateNowOpensTheStore() {
        // Sets the flag through the app's own session store before logging in, so the prompt is
        // expected once the home screen shows.
        NetworkModule().provideSessionStore(rule.activity).setRatePending(true)
        home()
        shows("Enjoying the app?")
        click("Rate now")
        // Robolectric records activities started outside the app instead of opening them; the test
        // expects a VIEW intent for the backend's pages/store address.
        val store = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to device.backend.baseUrl() + "pages/store", store.action to store.dataString)
        rule.onNodeWithText("Enjoying the app?").assertDoesNotExist()
    }
}
