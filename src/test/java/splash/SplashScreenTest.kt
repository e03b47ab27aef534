/*
 * Two launch tests of MainActivity against DeviceRule's backend. With the default config the
 * splash gives way to the login prompt; with a higher minimum version in the config the update
 * modal appears and the login prompt never does.
 */
package splash

import testsupport.awaitText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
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
class SplashScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    @Test
    fun aFreshStartShowsTheSplashThenReachesLogin() {
        // Checked at once, before any waiting, since the splash is only on screen at the start.
        rule.onNodeWithContentDescription("Splash Image").assertExists()
        rule.awaitText("Login to unlock features")
        rule.onNodeWithText("Login to unlock features").assertExists()
    }
}

/** A config whose minimum version is above the installed one keeps the splash behind the update modal. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    /**
     * The lambda runs on the backend right after it starts, before the activity launches and asks
     * for the config.
     */
    val device = DeviceRule { minAppVersion = "9.0.0" }
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    @Test
    fun anOlderAppShowsTheUpdateModalAndStays() {
        rule.awaitText("Update available")
        rule.onNodeWithText("Update available").assertExists()
        rule.onNodeWithText("Login to unlock features").assertDoesNotExist()
    }
}
