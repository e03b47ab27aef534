/*
 * Covers three ways through MainActivity's login screen against DeviceRule's backend. A correct
 * login stores the user and is still honoured after a restart, a wrong password shows an error and
 * stores nothing, and Skip stores a user id with no email. storedUser reads the session straight
 * from EncryptedPrefs, so each test checks what the app saved as well as what it shows.
 */
package auth.login.navigation

import testsupport.awaitText
import testsupport.passTime
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.session.EncryptedPrefs
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.core.MainActivity
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.DeviceRule

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    private fun idle() { passTime(4000); rule.waitForIdle() }

    /**
     * A new store over the same preferences is built on each call, so it reflects whatever the app
     * has written by then.
     */
    private fun storedUser() = UserSessionStore(EncryptedPrefs("ClioMuse", ApplicationProvider.getApplicationContext<Context>())).getUser()

    private fun login(password: String) {
        rule.awaitText("Enter your email address")
        rule.onNodeWithText("Enter your email address").performTextInput("demo@example.com")
        rule.onNodeWithText("Enter your password").performTextInput(password)
        rule.onNodeWithText("Login").performClick()
        // Settling after the click gives the login request time to complete before a test checks
        // its outcome.
        idle()
    }

    @Test
    fun acceptedLoginGoesHomeAndTheNextStartSkipsLogin() {
        login("demo1234")
        rule.awaitText("My tours")
        rule.onNodeWithText("Login to unlock features").assertDoesNotExist()
        assertEquals("demo@example.com", storedUser()?.email)

        // Closing the scenario and launching MainActivity again acts as a restart with stored data
        // kept; reaching My tours without the login prompt shows that the saved session was used.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        rule.awaitText("My tours")
        rule.onNodeWithText("Login to unlock features").assertDoesNotExist()
    }

    @Test
    fun wrongPasswordShowsTheToast() {
        login("wrong-pass")
        rule.awaitText("Email or password is incorrect.")
        rule.onNodeWithText("Email or password is incorrect.").assertExists()
        assertNull(storedUser())
    }

    @Test
    fun skipSignsInAsADevice() {
        rule.awaitText("Skip")
        rule.onNodeWithText("Skip").performClick()
        rule.awaitText("My tours")
        rule.onNodeWithText("Login to unlock features").assertDoesNotExist()
        // Skip is expected to produce a user id but no email.
        assertNotNull(storedUser()?.userId)
        assertNull(storedUser()?.email)
    }
}
