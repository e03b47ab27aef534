/*
 * Tests the profile tab against the backend DeviceRule starts; as the outer rule it is up before
 * MainActivity launches and stops only after it closes. One test reaches the tab through the real
 * start flow. The others call signIn first where a user is needed, then openProfile, which
 * replaces the activity's content with the app's nav graph started on MyProfileScreen. Results are
 * read back from the nav controller, from intents Robolectric records, from the WebView's shadow,
 * from session storage and, by reflection, from the backend's user record.
 */
package myprofile.ui

import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.screens.MyProfileScreen
import app.navigation2.ControllerSetter
import app.profile.MyProfileDataRepository
import com.onesignal.OneSignal
import com.ralvaren.ralvaren.app.core.MainActivity
import com.ralvaren.ralvaren.app.feature.auth.domain.model.login.LoginRequest
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import com.ramcosta.composedestinations.DestinationsNavHost
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.DeviceRule
import testsupport.awaitText
import testsupport.passTime
import testsupport.passTimeUntil

@RunWith(RobolectricTestRunner::class)
class MyProfileScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /**
     * Set only inside openProfile's content, so route and the back-stack checks need openProfile
     * to have run first.
     */
    lateinit var nav: NavHostController
    /**
     * Reread from the activity on every use; the cast fails if the activity holds another
     * repository type.
     */
    val repo get() = rule.activity.myProfileRepository as MyProfileDataRepository
    val pages get() = device.backend.baseUrl() + "pages/"

    /** Signs the seeded user in through the app's own API and keeps the session, as login does. */
    fun signIn(): User = runBlocking {
        // Retrofit gives a null body for a failed login, so the !! turns a rejected sign-in into
        // an immediate failure.
        val user = repo.apiService.login(LoginRequest("demo@example.com", null, "demo1234", repo.sessionManager.getDeviceId())).body()!!
        repo.sessionManager.saveUser(user)
        repo.sessionManager.preferences.setString("security_token", user.securityToken!!)
        user
    }

    /** After the splash has fetched the config, hosts the app's nav graph on the profile. */
    fun openProfile() {
        passTimeUntil { !repo.getConfig().faqsUrl.isNullOrEmpty() }
        passTime(1000)
        rule.activity.setContent {
            nav = rememberNavController()
            DestinationsNavHost(navGraph = ControllerSetter.root, startRoute = MyProfileScreen, navController = nav)
        }
        // until the screen has faded in: the test finders skip nodes that are still transparent
        rule.awaitText("Preferences")
    }

    fun click(text: String) {
        rule.awaitText(text)
        // Several nodes can carry the same text, as the sign-out row and its confirmation do, so
        // only clickable ones are kept and the last is used; its OnClick action is invoked
        // directly instead of sending a touch.
        rule.onAllNodesWithText(text).filter(hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    fun route() = nav.currentDestination?.route.orEmpty()

    /**
     * Each call takes the next recorded start from Robolectric's queue, so repeated calls see
     * successive intents; with none recorded the non-null return type makes the call fail.
     */
    fun startedIntent(): Intent = shadowOf(rule.activity.application).nextStartedActivity

    /** The stand-in's push token of the seeded user (null when unsubscribed). */
    fun standInPushToken(): String? {
        // Reads the backend's private users map, picks the record whose email field is the seeded
        // address (first throws if there is none) and returns its pushToken, so these field names
        // must match the backend class.
        val users = device.backend.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(device.backend) as Map<*, *>
        val u = users.values.first { it!!.javaClass.getDeclaredField("email").apply { isAccessible = true }.get(it) == "demo@example.com" }!!
        return u.javaClass.getDeclaredField("pushToken").apply { isAccessible = true }.get(u) as String?
    }

    /** Opens the system notification settings from the profile and comes back. */
    fun toggleThroughSettings() {
        // after a resume the screen may still be fading in: wait for the toggle, as for the clicks' texts
        passTimeUntil { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        click("Open")
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", startedIntent().action)
        // Stepping back to STARTED and then RESUMED pauses and resumes the activity, as a return
        // from the settings screen does.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
    }

    fun webViewUrl(): String? {
        // Depth-first search of the view tree for the first WebView; the !! below fails when the
        // screen holds none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return shadowOf(find(rule.activity.window.decorView)!!).lastLoadedUrl
    }

    /** After Skip (a device login, no email) the profile tab is a guest's; its sign-in opens the login screen. */
    @Test
    fun guestProfileOffersSignIn() {
        rule.awaitText("Skip")
        rule.onNodeWithText("Skip").performClick()
        rule.awaitText("Profile")
        click("Profile")
        rule.awaitText("Login to unlock features")
        click("Sign In / Sign Up")
        rule.awaitText("Enter your email address")
        rule.onNodeWithText("Enter your email address").assertExists()
    }

    @Test
    fun pushToggleSubscribesAndUnsubscribesAtStandIn() {
        val user = signIn()
        OneSignal.getDeviceState()
        // In the sandbox OneSignal never registers; give the device the player id it would get.
        val state = OneSignal::class.java.getDeclaredField("currentSubscriptionState").apply { isAccessible = true }.get(null)
        state.javaClass.getDeclaredMethod("setUserId", String::class.java).apply { isAccessible = true }.invoke(state, "player-1")
        openProfile()
        rule.onNodeWithText("demo@example.com").assertExists()
        rule.onNodeWithText("Support id: ${user.userId}").assertExists()

        toggleThroughSettings()
        // With notifications not yet disabled, this round trip must leave the backend holding the
        // player id set above.
        rule.waitUntil(5000) { standInPushToken() == "player-1" }

        shadowOf(rule.activity.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        toggleThroughSettings()
        // After notifications are switched off in the shadow, the same round trip must clear the
        // token at the backend.
        rule.waitUntil(5000) { standInPushToken() == null }
    }

    @Test
    fun helpAndLegalLinksOpenTheWebView() {
        openProfile()
        // Each label is paired with a page name; for example the FAQ row must carry the url
        // argument pages/faq?lang=en under the backend's base URL, and the WebView must have
        // loaded that same address.
        for ((label, page) in listOf("Frequently Asked Questions" to "faq", "Terms and Conditions" to "terms",
                "Privacy Policy" to "privacy", "Send Feedback" to "feedback")) {
            click(label)
            assertEquals("$pages$page?lang=en", nav.currentBackStackEntry?.arguments?.getString("url"))
            assertEquals("$pages$page?lang=en", webViewUrl())
            rule.runOnUiThread { nav.popBackStack() }
            rule.waitForIdle()
        }
    }

    @Test
    fun callWhatsAppAndRateFireTheirIntents() {
        openProfile()
        // Call us and Chat with us each open a prompt whose button starts the intent checked next;
        // Rate our App starts its intent directly.
        click("Call us")
        click("Call")
        assertEquals("tel:+300000000002", startedIntent().dataString)
        click("Chat with us")
        click("Text Us")
        assert(startedIntent().dataString!!.startsWith("https://wa.me/+300000000001?text="))
        click("Rate our App")
        assertEquals(pages + "store", startedIntent().dataString)
    }

    @Test
    fun deleteAccountRemovesUserAndReturnsToLogin() {
        signIn()
        openProfile()
        click("Delete Account")
        click("Yes, delete it")
        passTime(4000)
        rule.waitUntil(5000) { route().startsWith("login_screen") }
        assertNull(repo.sessionManager.getUser())
        // Logging in again with the same credentials must now fail, which shows the account was
        // removed at the backend and not only signed out locally.
        val again = runBlocking { repo.apiService.login(LoginRequest("demo@example.com", null, "demo1234", "d")) }
        assertFalse(again.isSuccessful)
    }

    @Test
    fun signOutClearsSessionCartAndCache() {
        signIn()
        // Created before signing out, so the last assertion can show that sign-out removes it from
        // the cache directory.
        val cached = File(rule.activity.cacheDir, "tour_1_2").apply { mkdirs() }
        openProfile()
        // The first click hits the profile row and opens a confirmation; the second, through
        // click's last-clickable choice, confirms it.
        click("Sign out")
        click("Sign out")
        passTime(4000)
        rule.waitUntil(5000) { route().startsWith("login_screen") }
        assertNull(repo.sessionManager.getUser())
        assertEquals("", repo.sessionManager.getSecurityToken())
        // The cart must be rewritten as an empty JSON list, not removed: a missing key would read
        // as null here.
        assertEquals("[]", rule.activity.getSharedPreferences("cart", 0).getString("CART_ITEMS", null))
        assertFalse(cached.exists())
    }
}
