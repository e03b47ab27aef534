/*
 * Checks that MainActivity.startTour hands back an Intent for SdkActivity, and that launching it
 * for product 101 in language 2 shows the tour and lists its points of interest. It also checks
 * that the launch makes the backend record a download status for that product and language.
 */
package com.zaldelix.core.presentation

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import com.ralvaren.ralvaren.R
import androidx.test.core.app.ActivityScenario
import com.ralvaren.ralvaren.app.core.MainActivity
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.DeviceRule

@RunWith(RobolectricTestRunner::class)
class SdkActivityTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    @Test
    fun listenNowOpensTheExperienceWithTheTourItems() {
        var intent: Intent? = null
        // The callback receives the intent instead of the activity starting it, so the test
        // launches it itself.
        rule.activity.startTour(101, 2) { intent = it }
        assertEquals(SdkActivity::class.java.name, intent!!.component!!.className)
        ActivityScenario.launch<SdkActivity>(intent).use {
            // Polls up to 120 rounds of 250 ms of looper time and a 100 ms sleep until the tour
            // title appears.
            val found = (1..120).any {
                ShadowLooper.idleMainLooper(250, MILLISECONDS)
                Thread.sleep(100)
                rule.onAllNodesWithText("Athens Old Town Audio Walk").fetchSemanticsNodes().isNotEmpty()
            }
            assertTrue(found)
            // Scrolls the first scrollable container until a node containing Monastiraki Square is
            // in view, which brings the interest points heading on screen too.
            rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Monastiraki Square", substring = true))
            rule.onNodeWithText(rule.activity.getString(R.string.title_interest_points)).assertExists()
            // The status is recorded as product id and language id joined by a colon.
            assertTrue(device.backend.downloadStatuses.contains("101:2"))
        }
    }
}
