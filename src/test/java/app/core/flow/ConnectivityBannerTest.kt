/*
 * Checks under Robolectric that MainActivity shows the No Internet connection banner once the
 * network is reported lost and hides it once it is reported back, leaving
 * networkReconnectionManager.wasDisconnected false.
 */
package app.core.flow

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.ralvaren.ralvaren.app.core.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.DeviceRule
import testsupport.passTime

/** The "No Internet connection" banner: the network drops, then comes back. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityBannerTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /** What the system does when the network goes or comes: new capabilities, then the callbacks. */
    private fun network(online: Boolean) {
        val connectivity = rule.activity.getSystemService(ConnectivityManager::class.java)!!
        // Offline is modelled as capabilities with neither INTERNET nor VALIDATED; online adds
        // both.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Capabilities are set before the callbacks fire, so a callback that queries the active
        // network already sees the new state.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Every registered network callback gets onAvailable or onLost for the same active
        // network.
        shadowOf(connectivity).networkCallbacks.forEach {
            if (online) it.onAvailable(connectivity.activeNetwork!!) else it.onLost(connectivity.activeNetwork!!)
        }
        // Four seconds of passTime let the app react to the callback before the compose clock is
        // moved.
        passTime(4000)
        // the banner waits a second (compose's clock) before it slides in
        rule.mainClock.advanceTimeBy(2000)
        rule.waitForIdle()
    }

    @Test
    fun goingOfflineShowsTheBannerAndComingBackHidesIt() {
        // Lets startup settle first, so the absence check isn't made before the banner could have
        // appeared.
        passTime(4000)
        rule.onNodeWithText("No Internet connection").assertDoesNotExist()
        network(online = false)
        rule.onNodeWithText("No Internet connection").assertExists()
        network(online = true)
        rule.onNodeWithText("No Internet connection").assertDoesNotExist()
        assertFalse(rule.activity.networkReconnectionManager.wasDisconnected)
    }
}
