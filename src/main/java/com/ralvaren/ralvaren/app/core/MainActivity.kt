package com.ralvaren.ralvaren.app.core

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.lifecycleScope
import app.core.flow.DeeplinkHandler
import app.core.flow.DeeplinkNavigationAction
import app.core.flow.MainActivityCallbacks
import app.core.flow.NotificationPermissionHandler
import app.core.flow.PermissionResultCallback
import app.core.ui.ModalData
import belvero.GetBookingsV3Collector
import belvero.PaymentCanceledHandler
import belvero.PaymentFailedHandler
import com.ralvaren.ralvaren.app.feature.destinations.bookings.BookingsViewModel
import com.stripe.android.payments.paymentlauncher.PaymentResult
import payment2.BookingsState
import com.ralvaren.ralvaren.R
import com.zaldelix.core.presentation.SdkActivity
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.ConnectivityObserver
import profile.MyProfileRepository
import sdk.SdkKeyStore
import session.TokenStore
import timber.log.Timber
import unnamed.MonthWithIndex
import app.core.flow.DeepLinkStateCollector
import app.core.flow.NetworkReconnectionManager
import app.core.flow.initializeReconnectionCoroutine
import app.core.flow.onAppResumedCoroutine
import app.core.flow.refreshNetworkServicesCoroutine
import com.ralvaren.ralvaren.app.feature.destinations.bookings.DeepLinkViewModel
import io.branch.referral.Branch
import kotlinx.coroutines.launch
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

/**
 * The app's only Activity: hosts the Compose navigation and the app-wide dialogs, the payment
 * launcher and the notification permission prompt.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    lateinit var paymentLauncher: PaymentLauncher
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var notificationPermissionHandler: NotificationPermissionHandler

    /** The app-wide warning card: shown while showWarningDialog is true and warningDialog is set. */
    val showWarningDialog = mutableStateOf(false)
    val warningDialog = mutableStateOf<ModalData?>(null)

    /** Set when the Activity was opened by a deep link; the permission cards are then skipped. */
    var openedFromDeeplink = false

    /** An SDK start deferred behind a permission prompt, with the request and result codes. */
    val sdkInitPending = mutableStateOf(false)
    var pendingValue1: String? = null
    var pendingValue2: String? = null
    var sdkCallback: Intent? = null

    /** The SDK is started with the token kept at sign-in as its key. */
    val sdkKeyStore = SdkKeyStore { TokenStore.read(this) }

    fun services() = this

    @Inject lateinit var connectivityObserver: ConnectivityObserver
    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var myProfileRepository: MyProfileRepository

    /** Redeems the code of a Branch link; its states are handled by DeepLinkStateCollector. */
    val deepLinkViewModel: DeepLinkViewModel by viewModels()
    lateinit var networkReconnectionManager: NetworkReconnectionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationPermissionHandler = NotificationPermissionHandler(this)
        notificationPermissionHandlerInstance = notificationPermissionHandler
        notificationPermissionHandler.navigator = myProfileRepository
        notificationPermissionHandler.lifecycleOwner = lifecycleScope
        deeplinkHandler.activity = this
        deeplinkHandler.notificationHandler = notificationPermissionHandler
        lifecycleScope.launch { deepLinkViewModel.events.collect(DeepLinkStateCollector(this@MainActivity)) }
        // Back online after a drop, the connectivity state is checked again.
        networkReconnectionManager = NetworkReconnectionManager(connectivityObserver).apply {
            lifecycleOwner = lifecycleScope
            onReconnected = { lifecycleScope.launch { refreshNetworkServicesCoroutine(this@MainActivity) } }
        }
        lifecycleScope.launch { initializeReconnectionCoroutine(networkReconnectionManager) }
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 1)
        )
        PaymentConfiguration.init(applicationContext, getString(R.string.stripe_publishable_key))
        paymentLauncher = PaymentLauncher.create(this, getString(R.string.stripe_publishable_key), null, MainActivityCallbacks(this))
        setContent { MainScreenContent(this) }
    }

    /** Starts the Branch session; a link's parameters reach MainActivityCallbacks. */
    override fun onStart() {
        super.onStart()
        Branch.sessionBuilder(this).withCallback(MainActivityCallbacks(this)).withData(intent?.data).init()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { onAppResumedCoroutine(networkReconnectionManager) }
    }

    /** Opens a WhatsApp chat with support, the message prefilled (the warning card's help actions). */
    fun contactSupport(context: Context, message: String) {
        val url = "https://wa.me/${myProfileRepository.getConfig().chatNumber}?text=${Uri.encode(message)}"
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
        }
    }

    /** Opens the tour experience for the tour in langId through launchIntent. */
    fun startTour(tourMetaDataId: Int, langId: Int, launchIntent: (Intent) -> Unit) {
        launchIntent(
            Intent(this, SdkActivity::class.java)
                .putExtra("productId", tourMetaDataId)
                .putExtra("productLangId", langId)
        )
    }

    /** The checkout's bookings view model: the payment result is reported to it. */
    val bookingsViewModel: BookingsViewModel by viewModels()

    /** A completed payment books what the checkout kept for it (POST v3/bookings). */
    class BookingsLoadCoroutine(private val activity: MainActivity) {
        suspend operator fun invoke() {
            val vm = activity.bookingsViewModel
            val booking = BookingsViewModel.lastBooking ?: return
            val first = booking.orderItems.firstOrNull()
            vm.uiState = BookingsState.withLoading(vm.uiState, true)
            GetBookingsV3Collector(
                vm.bookingsRepository.createBooking(
                    vm.sessionManager.getUser()?.userId?.toString() ?: "", first?.productCode ?: "",
                    first?.travelDate ?: "", first?.travelTime ?: "", first?.productLanguage ?: "", booking.orderItems,
                    "", first?.travellers, "EUR", vm.sessionManager.getSecurityToken(), "Android"
                ),
                vm
            ).collect()
        }
    }

    class BookingsRefreshCoroutine(private val activity: MainActivity) {
        suspend operator fun invoke() = PaymentCanceledHandler(activity.bookingsViewModel).handle()
    }

    class BookingsErrorCoroutine(private val activity: MainActivity, private val result: PaymentResult.Failed) {
        suspend operator fun invoke() = PaymentFailedHandler(activity.bookingsViewModel, result.throwable).handle()
    }

    companion object {
        val LocalPaymentLauncher = staticCompositionLocalOf<PaymentLauncher> {
            error("No PaymentLauncher provided")
        }

        /** A navigation asked for from outside the nav graph (deep links, notifications). */
        val pendingNavigation = mutableStateOf<DeeplinkNavigationAction?>(null)

        lateinit var notificationPermissionHandlerInstance: NotificationPermissionHandler

        /** The months of the booking sheet; index is 1-based, like the sheet's month. */
        val monthList = listOf("January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December").mapIndexed { i, name -> MonthWithIndex(i + 1, name, i + 1) }
    }
}
