/*
 * Drives the checkout screen under Robolectric against the backend whose demo credentials
 * BackendServer holds. Each test signs the demo user in through NetworkModule, puts two products
 * in CartStorage and composes the nav host at CheckOutNowScreen. One test removes a cart line,
 * then sees an expired date flagged and a card refused. The other pays, lets Stripe's confirmation
 * activity run and fail, and feeds its result back. It then reports a Completed payment and checks
 * for a booking number and an emptied cart.
 */
package app.cart.ui

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import app.cart2.CartStorage
import app.core.flow.MainActivityCallbacks
import app.navigation.screens.CheckOutNowScreen
import app.navigation2.ControllerSetter
import app.network.NetworkModule
import backend.BackendServer
import com.google.gson.Gson
import com.ralvaren.ralvaren.app.core.MainActivity
import com.ralvaren.ralvaren.app.core.cart.CartItem
import com.ralvaren.ralvaren.app.feature.auth.domain.model.login.LoginRequest
import com.ramcosta.composedestinations.DestinationsNavHost
import com.stripe.android.payments.paymentlauncher.PaymentResult
import java.time.LocalDate
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.DeviceRule
import testsupport.awaitText
import testsupport.passTimeUntil

/** Checkout and paying, signed in as the stand-in's demo user with two tours in the cart. */
@RunWith(RobolectricTestRunner::class)
class CheckOutNowScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain sets up DeviceRule before the compose rule starts MainActivity and tears it down
     * after.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /**
     * A week ahead, so the booking date is in the future whenever the test runs.
     */
    private val date = LocalDate.now().plusDays(7).toString()

    private fun openCheckout() {
        val module = NetworkModule()
        val api = module.provideApiService(module.provideRetrofit(module.provideClient(module.provideLoggingInterceptor())))
        // Signs in straight through the API rather than the UI. body()!! fails the test at once if
        // login is refused.
        val user = runBlocking { api.login(LoginRequest(BackendServer.DEMO_EMAIL, null, BackendServer.DEMO_PASSWORD, "robolectric-device-1")) }.body()!!
        // Stores the token where the app reads its session, so the checkout screen opens signed
        // in. A null userId is stored as 0.
        module.provideSessionStore(rule.activity).saveSecurityToken(user.userId ?: 0, user.securityToken)
        val cart = CartStorage(rule.activity, Gson())
        // Each SKU is fetched for its product details and added with the same fixed values and
        // date, plus its own time.
        for ((sku, time) in listOf("ATH-WALK-01" to "10:00", "ROM-COL-03" to "09:30")) {
            val product = runBlocking { api.getProductDetails(sku, user.securityToken, "Android", null) }.body()!!
            runBlocking { cart.addItem(CartItem(product, 2, "English", 12f, 24f, date, time)) }
        }
        rule.activity.setContent {
            // The nav host sits inside this provider so screens under it can read the activity's
            // payment launcher from LocalPaymentLauncher.
            CompositionLocalProvider(MainActivity.LocalPaymentLauncher provides rule.activity.paymentLauncher) {
                DestinationsNavHost(navGraph = ControllerSetter.root, startRoute = CheckOutNowScreen)
            }
        }
        settle()
    }

    private fun settle() {
        // Each of the five rounds advances the main looper's clock a second, waits for compose to
        // idle and sleeps 200 ms, giving background network work time to post results.
        repeat(5) { ShadowLooper.idleMainLooper(1, SECONDS); rule.waitForIdle(); Thread.sleep(200) }
    }

    private fun type(label: String, value: String) {
        // Scrolls the scrollable form to the field before onNodeWithText looks it up.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(label))
        rule.onNodeWithText(label).performTextInput(value)
    }

    private fun fillForm(card: String, month: String, year: String) {
        type("First Name *", "Ana"); type("Last Name *", "Demo"); type("Mobile Phone *", "600000000")
        type("Email *", BackendServer.DEMO_EMAIL); type("Card number", card); type("CVC", "123")
        type("MM", month); type("YYYY", year)
    }

    private fun pay() {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Confirm and Pay"))
        rule.onNodeWithText("Confirm and Pay").performClick(); settle()
    }

    @Test
    fun checkoutListsRemovesAndRefusesBadCards() {
        openCheckout()
        rule.onNodeWithText("Athens Old Town Audio Walk").assertExists()
        // The first Close icon removes the first cart line, the Athens tour.
        rule.onAllNodesWithContentDescription("Close")[0].performClick(); settle()
        rule.onNodeWithText("Athens Old Town Audio Walk").assertDoesNotExist()
        rule.onNodeWithText("Colosseum and Forum Stories").assertExists()
        // A 2020 expiry is already past, so the form flags the date before any payment is tried.
        fillForm("4242424242424241", "01", "2020")
        rule.onNodeWithText("Invalid expiration date.").assertExists()
        rule.onNodeWithText("2020").performTextReplacement("${LocalDate.now().year + 2}"); settle()
        rule.onNodeWithText("Invalid expiration date.").assertDoesNotExist()
        pay()
        // A card that passes the date check is still refused at payment with Invalid card details.
        rule.onNodeWithText("Invalid card details").assertExists()
    }

    @Test
    fun payFailsAtStripeThenACompletedResultBooks() {
        openCheckout()
        fillForm("4242424242424242", "12", "${LocalDate.now().year + 2}")
        pay()
        // The payment intent came from the stand-in; Stripe's confirmation runs and can't reach Stripe.
        passTimeUntil { shadowOf(rule.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        // Robolectric doesn't give the confirmation screen the manifest's theme (an AppCompat one it needs).
        val confirm = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<android.app.Activity>, started.intent)
            .also { it.get().setTheme(com.stripe.android.R.style.StripePayLauncherDefaultTheme) }.setup()
        // Advances the looper twenty seconds in steps, with real sleeps between, so the
        // confirmation can finish and set its result.
        repeat(20) { ShadowLooper.idleMainLooper(1, SECONDS); Thread.sleep(300) }
        val sc = shadowOf(confirm.get())
        // Returns the confirmation's result code and intent to the app as if the activity had
        // finished; a missing result intent becomes an empty Intent.
        shadowOf(rule.activity).receiveResult(started.intent, sc.resultCode, sc.resultIntent ?: Intent()); settle()
        rule.onNodeWithText("Payment failed", substring = true).assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Athens Old Town Audio Walk"))
        // Reports Completed through the activity's callbacks after the failure, so the same screen
        // must now book.
        MainActivityCallbacks(rule.activity).onPaymentResult(PaymentResult.Completed); settle()
        rule.awaitText("Booking number(s):\nBK", substring = true)
        rule.onNodeWithText("Booking number(s):\nBK", substring = true).assertExists()
        // A fresh CartStorage reads the stored cart, so zero items means booking cleared the
        // persisted cart.
        assertEquals(0, runBlocking { CartStorage(rule.activity, Gson()).getItems() }.size)
    }
}
