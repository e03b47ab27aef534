/*
 * Walks one product from the start screen into the cart and on to checkout on MainActivity, with
 * DeviceRule's backend serving the feed and product. Every step goes through click, which waits
 * for the text, clicks it, then lets time pass and Compose settle.
 */
package productdetail.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import com.ralvaren.ralvaren.app.core.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.DeviceRule
import testsupport.awaitText
import testsupport.passTime

@RunWith(RobolectricTestRunner::class)
class ProductDetailScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /**
     * ms is the time let pass after the click: 2000 by default, less for the sheet's pickers, more
     * for screen changes.
     */
    private fun click(text: String, ms: Long = 2000) { rule.awaitText(text); rule.onNodeWithText(text).performClick(); passTime(ms); rule.waitForIdle() }

    /** A product from the feed shows its details; date, time and language add it to the cart. */
    @Test
    fun aProductOpenedFromTheFeedGoesIntoTheCart() {
        passTime(4000); rule.waitForIdle()
        click("Skip", 4000)
        click("Audio tours", 3000)
        click("Athens Old Town Audio Walk", 3000)
        rule.awaitText("120 minutes")
        rule.onNodeWithText("120 minutes").assertExists()
        rule.onNodeWithText("Entrance e-ticket").assertExists()
        click("Book Now")
        // the sheet's button shows the same price per person as the page's
        assertEquals(2, rule.onAllNodesWithText("from 12.00€/person").fetchSemanticsNodes().size)
        click("Select time...", 1000)
        click("10:00", 1000)
        click("For audio...", 1000)
        click("English", 1000)
        click("Add to cart")
        // The raw stored cart is also the assertion's message, so a failed check shows what was
        // saved; orEmpty turns a missing entry into an empty string that fails the contains
        // checks.
        val cart = rule.activity.getSharedPreferences("cart", 0).getString("CART_ITEMS", null).orEmpty()
        assertTrue(cart, cart.contains("Athens Old Town Audio Walk") && cart.contains("10:00"))
        // The page's cart button opens the checkout
        rule.onNodeWithContentDescription("Cart Icon").performClick(); passTime(2000); rule.waitForIdle()
        // Confirm and Pay may lie below the fold, so the only scrollable node is scrolled until
        // that text is composed; onNode fails if there is more than one.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Confirm and Pay"))
        rule.onNodeWithText("Confirm and Pay").assertExists()
    }
}
