/*
 * Passes MainActivityCallbacks.onInitFinished a link payload carrying a code_id and checks the
 * redeem flow. Signed out, a known code signs the device in and starts an activity with productId
 * 101. Signed in, an unknown code ends in a toast carrying the message for error 1006.
 */
package app.core.flow

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.network.NetworkModule
import backend.BackendServer
import com.ralvaren.ralvaren.app.core.MainActivity
import com.ralvaren.ralvaren.app.feature.auth.domain.model.login.LoginRequest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.DeviceRule
import testsupport.passTime
import testsupport.passTimeUntil

/** A Branch link with a code_id, redeemed at the stand-in signed out and signed in. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRedeemTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /**
     * A getter, so each use builds a new session store over the current activity and reads what
     * the app has saved.
     */
    private val session get() = NetworkModule().provideSessionStore(rule.activity)

    /** What Branch's init listener gets for a link: its parameters (a real link can't be had here). */
    private fun openLink(code: String) {
        MainActivityCallbacks(rule.activity).onInitFinished(JSONObject().put("code_id", code), null)
        passTime(3000)
        rule.waitForIdle()
    }

    @Test
    fun signedOutACodeSignsInAndOpensItsTour() {
        openLink("WELCOME-101")
        // Waits for the activity start rather than a fixed time, since sign-in and redeem go over
        // the network.
        passTimeUntil { shadowOf(rule.activity).peekNextStartedActivity() != null }
        assertEquals(101, shadowOf(rule.activity).nextStartedActivity.getIntExtra("productId", 0))
        // The test never logs in here, so a non-empty token shows that redeeming the code signed
        // the device in.
        assertTrue(session.getSecurityToken().isNotEmpty())
    }

    @Test
    fun signedInAnUnknownCodeShowsTheErrorToast() {
        val module = NetworkModule()
        val api = module.provideApiService(module.provideRetrofit(module.provideClient(module.provideLoggingInterceptor())))
        val user = runBlocking {
            api.login(LoginRequest(BackendServer.DEMO_EMAIL, null, BackendServer.DEMO_PASSWORD, "robolectric-device-1"))
        }.body()!!
        // Saved before the link arrives, so the redeem runs as the demo user.
        session.saveSecurityToken(user.userId ?: 0, user.securityToken)
        openLink("NO-SUCH-CODE")
        passTimeUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The request could not be completed (error 1006).", ShadowToast.getTextOfLatestToast())
    }
}
