/*
 * Drives the forgot-password flow on MainActivity, with DeviceRule as the outer rule so its
 * backend and device settings exist before the activity starts: the form is sent first for the
 * seeded address, then, after that modal is closed, for an address the backend doesn't know.
 */
package forgot

import testsupport.awaitText
import testsupport.passTime
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.ralvaren.ralvaren.app.core.MainActivity
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.DeviceRule

@RunWith(RobolectricTestRunner::class)
class ForgotScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /**
     * Lets 4000 ms pass and then waits for Compose to go idle, so the forgot screen has settled
     * before its email field is looked up.
     */
    private fun idle() { passTime(4000); rule.waitForIdle() }

    @Test
    fun showsTheResetModalAndTheNeutralOneForAnUnknownEmail() {
        rule.awaitText("Forgot Password?")
        rule.onNodeWithText("Forgot Password?").performClick()
        idle()
        rule.onNodeWithText("Enter your email address").performTextInput("demo@example.com")
        rule.onNodeWithText("Send me verification email").performClick()
        rule.awaitText("Reset password")
        rule.onNodeWithText("Reset password").assertExists()
        rule.onNodeWithText("OK").performClick()

        // The field is found by the address it now shows, and its whole text is replaced rather
        // than appended to.
        rule.onNodeWithText("demo@example.com").performTextReplacement("nobody@example.com")
        rule.onNodeWithText("Send me verification email").performClick()
        // Text matching is case-sensitive by default, so this title, with a capital P, is told
        // apart from the first modal's.
        rule.awaitText("Reset Password")
        rule.onNodeWithText("Reset Password").assertExists()
    }
}
