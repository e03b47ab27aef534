/*
 * Goes from MainActivity's login screen to sign-up and shows that a seven-character password keeps
 * Sign up disabled and shows the length error. It then shows that one more character enables the
 * button, creates the account and lands on My tours. Finally it reads the stored user back through
 * UserSessionStore over EncryptedPrefs to confirm that the email was saved.
 */
package app.register.ui

import testsupport.awaitText
import testsupport.passTime
import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.session.EncryptedPrefs
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.core.MainActivity
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.DeviceRule

@RunWith(RobolectricTestRunner::class)
class RegisterScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    private fun idle() { passTime(4000); rule.waitForIdle() }

    @Test
    fun refusesASevenCharacterPasswordAndAcceptsANewAccount() {
        rule.awaitText("Sign up now")
        rule.onNodeWithText("Sign up now").performClick()
        idle()
        rule.onNodeWithText("Enter your email address").performTextInput("new@example.com")
        rule.onNodeWithText("Enter your password").performTextInput("abcdefg")
        // The checkbox is ticked as well, so that the disabled button below can be put down to the
        // password length alone.
        rule.onNodeWithContentDescription("Checkbox").performClick()
        rule.onNodeWithText("Password must be at least 8 characters").assertExists()
        rule.onNodeWithText("Sign up").assertIsNotEnabled()

        // The password field is the last text-input node; appending one character makes the
        // password eight characters long.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("h")
        rule.onNodeWithText("Sign up").assertIsEnabled().performClick()
        rule.awaitText("My tours")
        // The sign-up heading being gone confirms that the screen was left, not just that My tours
        // appears somewhere.
        rule.onNodeWithText("Create your\naccount").assertDoesNotExist()
        assertEquals("new@example.com", UserSessionStore(EncryptedPrefs("ClioMuse", ApplicationProvider.getApplicationContext<Context>())).getUser()?.email)
    }
}
