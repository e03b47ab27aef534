package app.core.flow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.onesignal.OneSignal
import com.ralvaren.ralvaren.app.core.MainActivity
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.DeviceRule
import testsupport.awaitText
import testsupport.passTime

/** The notification-permission card on the fourth open of the app. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionCardTest {
    val device = DeviceRule()

    /** Three earlier opens: the splash counts this one as the fourth. */
    val threeOpens = object : ExternalResource() {
        override fun before() {
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("notification_prefs", Context.MODE_PRIVATE)
                .edit().putInt("app_open_count", 3).commit()
        }
    }
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(threeOpens).around(rule)

    private val title = "Improve Your Audio Tour Experience"

    /** Past the splash and the login (Skip) to the home screen. */
    private fun home() {
        rule.awaitText("Skip")
        rule.onNodeWithText("Skip").performClick()
        rule.awaitText("Explore")
    }

    @Test
    fun theFourthOpenShowsTheCardAndNotNowClosesIt() {
        home()
        rule.awaitText(title)
        rule.onNodeWithText(title).assertExists()
        rule.onNodeWithText("Not now").performClick()
        rule.waitForIdle()
        rule.onNodeWithText(title).assertDoesNotExist()
    }

    @Test
    fun afterADeepLinkTheCardStaysAway() {
        passTime(1000)
        MainActivityCallbacks(rule.activity).onInitFinished(JSONObject().put("code_id", "WELCOME-101"), null)
        // the redeemed code signed the device in: the splash goes on to the home screen
        rule.awaitText("Explore")
        passTime(2000)
        rule.onNodeWithText("Explore").assertExists()
        rule.onNodeWithText(title).assertDoesNotExist()
    }

    @Test
    fun allowingSubscribesPushAtTheStandIn() {
        OneSignal.getDeviceState()
        // In the sandbox OneSignal never registers; give the device the player id it would get.
        val state = OneSignal::class.java.getDeclaredField("currentSubscriptionState").apply { isAccessible = true }.get(null)
        state.javaClass.getDeclaredMethod("setUserId", String::class.java).apply { isAccessible = true }.invoke(state, "player-1")
        home()
        rule.awaitText("Go to Settings")
        rule.onNodeWithText("Go to Settings").performClick()
        // The system's permission dialog, answered Allow.
        val request = shadowOf(rule.activity).lastRequestedPermission
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        rule.waitUntil(5000) { passTime(250); pushTokens().contains("player-1") }
    }

    /** The push tokens the stand-in holds for its users. */
    private fun pushTokens(): List<String?> {
        val users = device.backend.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(device.backend) as Map<*, *>
        return users.values.map { u -> u!!.javaClass.getDeclaredField("pushToken").apply { isAccessible = true }.get(u) as String? }
    }
}
