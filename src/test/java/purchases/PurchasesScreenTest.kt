/*
 * Tests the purchases and My tours screens against DeviceRule's backend. Some tests sign in by
 * building the app's own network stack and then host the nav graph on the purchases destination,
 * while others type the demo credentials on the login screen. settle is the shared pacing step
 * after each action. Outcomes are checked through the clipboard, intents Robolectric records,
 * files under the app's cache and tour directories, and the nav back stack; one test stops the
 * backend midway, and another launches the recorded SdkActivity intent itself.
 */
package purchases

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.navigation.compose.rememberNavController
import app.download.DownloadHelper
import java.io.File
import app.navigation.screens.PdfScreen
import app.navigation.screens.PurchasesScreen as PurchasesDestination
import app.navigation2.ControllerSetter
import app.network.NetworkModule
import app.purchases.model.PurchasesModel
import backend.BackendServer
import backend.BackendServer.DEMO_BOOKING_REF as REF
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.core.MainActivity
import com.zaldelix.core.presentation.SdkActivity
import com.ralvaren.ralvaren.app.feature.auth.domain.model.login.LoginRequest
import com.ramcosta.composedestinations.DestinationsNavHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.SECONDS
import testsupport.DeviceRule
import testsupport.awaitText
import testsupport.passTimeUntil
import testsupport.showsText

/** The purchases tab and the tickets of a booking, signed in as the stand-in's demo user. */
@RunWith(RobolectricTestRunner::class)
class PurchasesScreenTest {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)
    /**
     * Assigned only by openPurchases, so the ticket test's back-stack checks depend on starting
     * there.
     */
    lateinit var nav: NavHostController

    /** Signs in through the app's API, keeps the token, and opens the purchases screen in the app's nav graph. */
    private fun openPurchases(signIn: Boolean = true) {
        if (signIn) {
            // A fresh NetworkModule signs in, not the activity's objects; only the security token
            // reaches the app, through the session store written below, before the screen is
            // composed.
            val module = NetworkModule()
            val api = module.provideApiService(module.provideRetrofit(module.provideClient(module.provideLoggingInterceptor())))
            val user = runBlocking {
                // The device id is the same ANDROID_ID value DeviceRule writes into the secure
                // settings.
                api.login(LoginRequest(BackendServer.DEMO_EMAIL, null, BackendServer.DEMO_PASSWORD, "robolectric-device-1"))
            }.body()!!
            // A missing userId is stored as 0.
            module.provideSessionStore(rule.activity).saveSecurityToken(user.userId ?: 0, user.securityToken)
        }
        rule.activity.setContent {
            nav = rememberNavController()
            DestinationsNavHost(navGraph = ControllerSetter.root, startRoute = PurchasesDestination, navController = nav)
        }
        settle()
    }

    /** Signs in on the login screen as the demo user and opens the home screen's "My tours" tab, as a user does. */
    private fun openMyTours() {
        rule.awaitText("Enter your email address")
        rule.onNodeWithText("Enter your email address").performTextInput(BackendServer.DEMO_EMAIL)
        rule.onNodeWithText("Enter your password").performTextInput(BackendServer.DEMO_PASSWORD)
        rule.onNodeWithText("Login").performClick()
        rule.awaitText("My tours")
        rule.onNodeWithText("My tours").performClick(); settle()
    }

    private fun settle() {
        // Five rounds, each idling the main looper for one second, waiting for Compose and
        // sleeping 200 ms: about five seconds of looper time and one second of wall time per call.
        repeat(5) { ShadowLooper.idleMainLooper(1, SECONDS); rule.waitForIdle(); Thread.sleep(200) }
    }

    @Test
    fun purchasesListTheBookingAndCopyItsReference() {
        openPurchases()
        rule.awaitText(BackendServer.DEMO_BOOKING_REF)
        rule.onNodeWithText(BackendServer.DEMO_BOOKING_REF).assertExists()
        rule.onNodeWithText("Copy").performClick()
        settle()
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(BackendServer.DEMO_BOOKING_REF, clipboard.primaryClip!!.getItemAt(0).text.toString())
        rule.onNodeWithText("Copied to clipboard").assertExists()
    }

    @Test
    fun offlineShowsTheCachedCopy() {
        PurchasesCache.savePurchasesCache(
            ClioMuseApplication.getInstance(),
            listOf(PurchasesModel(null, 2, "ATH-WALK-01", "BKCACHED01", false, 101, null, "Cached tour", null, tourImgLink = null))
        )
        // Replacing the active network's capabilities with null takes away the internet DeviceRule
        // granted; refresh makes the app's connectivity observer see that before the screen is
        // composed.
        shadowOf(rule.activity.getSystemService(android.net.ConnectivityManager::class.java))
            .setNetworkCapabilities(rule.activity.getSystemService(android.net.ConnectivityManager::class.java)!!.activeNetwork, null)
        rule.activity.connectivityObserver.refresh()
        // No sign-in and no network, so the only booking that can appear is the cached entry saved
        // above.
        openPurchases(signIn = false)
        rule.awaitText("BKCACHED01")
        rule.onNodeWithText("BKCACHED01").assertExists()
    }

    @Test
    fun tabsFilterTheListAndWhatsAppHelpOpensAChat() {
        openMyTours()
        rule.awaitText(BackendServer.DEMO_BOOKING_REF)
        // The Downloads tab must hide the not-yet-downloaded booking and show the empty message
        // instead.
        rule.onNodeWithText("Downloads").performClick(); settle()
        rule.onNodeWithText("You have no downloaded tours.").assertExists()
        rule.onNodeWithText(BackendServer.DEMO_BOOKING_REF).assertDoesNotExist()
        rule.onNodeWithText("Can't find your purchases? Text us on WhatsApp").performClick()
        assertEquals("wa.me", shadowOf(rule.activity).nextStartedActivity.data!!.host)
        rule.onNodeWithText("Tickets").performClick(); settle()
        rule.awaitText("View my tickets")
        rule.onNodeWithText("View my tickets").performClick(); settle()
        rule.awaitText("Download ticket")
        assert(rule.showsText("Download ticket"))
    }

    @Test
    fun ticketsListAndOpenInTheViewer() {
        openPurchases()
        rule.onNodeWithText("Tickets").performClick(); settle()
        rule.awaitText("View my tickets")
        rule.onNodeWithText("View my tickets").performClick(); settle()
        rule.awaitText("Download ticket")
        assertEquals(2, rule.onAllNodesWithText("Download ticket").fetchSemanticsNodes().size)
        // Index 1 is the image ticket and index 0 the PDF one; the image is awaited through its
        // content description.
        rule.onAllNodesWithText("Download ticket")[1].performClick(); settle()
        passTimeUntil { rule.onAllNodes(hasContentDescription("Downloaded image")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Downloaded image")).assertExists()
        // The PDF: the viewer draws with the platform PdfRenderer, which can't open a file under Robolectric
        // (detachFd needs Android's FileDescriptor.getOwnerId$; its native pdfium calls are no-ops), so frames
        // stop once the PDF destination has downloaded the ticket to the file it hands the viewer.
        nav.popBackStack(); settle()
        // With autoAdvance off, the Compose clock moves only when the loop below advances it, one
        // frame at a time.
        rule.mainClock.autoAdvance = false
        rule.onAllNodesWithText("Download ticket")[0].performClick()
        val pdf = File(rule.activity.cacheDir, "ticket.pdf")
        // Up to 60 rounds of one frame plus 300 ms of sleep, doing nothing more once ticket.pdf
        // exists in the cache directory.
        repeat(60) { if (!pdf.exists()) { rule.mainClock.advanceTimeByFrame(); Thread.sleep(300) } }
        // Expected arguments are the backend's tickets/REF.pdf address and the file name
        // ticket_REF.pdf, as decoded from the current back-stack entry by PdfScreen.argsFrom.
        assertEquals(PdfScreen.NavArgs(device.backend.baseUrl() + "tickets/$REF.pdf", "ticket_$REF.pdf"),
            PdfScreen.argsFrom(nav.currentBackStackEntry!!.arguments))
        assert(pdf.readText().contains("Ticket $REF"))
    }

    /** When the backend can't give the tour, Listen now opens the experience on the tour-not-found modal; OK closes it. */
    @Test
    fun listenNowWhenTheTourCantBeHadShowsTheTourNotFoundModal() {
        openMyTours()
        rule.awaitText("Listen now")
        // The backend is stopped only after Listen now is shown, so the list has loaded but the
        // tour request that follows can't be answered.
        device.backend.stop()
        rule.onNodeWithText("Listen now").performClick(); settle()
        // Robolectric only records started activities, so the recorded intent is launched here;
        // use closes that scenario at the end.
        ActivityScenario.launch<SdkActivity>(shadowOf(rule.activity).nextStartedActivity).use {
            rule.awaitText("Tour not found")
            rule.onNodeWithText("OK").performClick()
            // present = false waits for the modal's text to disappear.
            rule.awaitText("Tour not found", present = false)
            rule.onNodeWithText("Tour not found").assertDoesNotExist()
        }
    }

    /** Download fetches and unzips the tour, marks it downloaded, Listen now opens it; Remove (confirmed) deletes its files. */
    @Test
    fun downloadMarksTheTourDownloadedAndRemoveDeletesIt() {
        openMyTours()
        rule.awaitText("Download")
        rule.onNodeWithText("Download").performClick()
        // Up to 60 settles, stopping early once a Remove button shows, the sign that the download
        // and unzip finished.
        for (i in 1..60) {
            if (rule.onAllNodesWithText("Remove").fetchSemanticsNodes().isNotEmpty()) break
            settle()
        }
        // The tour directory is looked up by the ids 101 and 2; 101 is also the productId the
        // started experience must receive.
        val tourJson = File(DownloadHelper.getTourDirectoryPath(rule.activity, 101, 2), "tour.json")
        assert(DownloadHelper.parseTour(tourJson.readText()).items!!.isNotEmpty())
        // Listen now opens the tour experience on it
        rule.onNodeWithText("Listen now").performClick(); settle()
        val tour = shadowOf(rule.activity).nextStartedActivity
        // Compares the started component's class name and its productId extra as one pair, with 0
        // when the extra is missing.
        assertEquals(SdkActivity::class.java.name to 101, tour.component!!.className to tour.getIntExtra("productId", 0))
        rule.onNodeWithText("Remove").performClick(); settle()
        rule.onNodeWithText("Remove from device?").assertExists()
        // The dialog's confirm button also reads Remove, so the last such node is clicked.
        rule.onAllNodesWithText("Remove").onLast().performClick(); settle()
        assert(!tourJson.exists())
        rule.onNodeWithText("Remove from device?").assertDoesNotExist()
        rule.onNodeWithText("Download").assertExists()
    }
}
