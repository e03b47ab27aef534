/*
 * Receives Stripe payment results and Branch deep link session callbacks on behalf of
 * MainActivity. A payment result starts one of three bookings coroutines on the activity's
 * lifecycle scope, picked by whether the payment completed, was canceled or failed. A Branch link
 * with a non-empty code_id flags both the activity and DeeplinkHandler as opened from a deeplink
 * and calls skipPermissions on the notification handler. It then redeems the code and initializes
 * the SDK, passing the stored token when one exists. Other cases are only logged.
 */
package app.core.flow

import timber.log.Timber

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.core.MainActivity
import com.ralvaren.ralvaren.app.core.MainActivity.BookingsErrorCoroutine
import com.ralvaren.ralvaren.app.core.MainActivity.BookingsLoadCoroutine
import com.ralvaren.ralvaren.app.core.MainActivity.BookingsRefreshCoroutine
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.launch
import org.json.JSONObject
import sdk.SdkInitializer
import belvero.AuthRedeemCoroutine
import belvero.BookingRedeemCoroutine

class MainActivityCallbacks(private val activity: MainActivity) : PaymentLauncher.PaymentResultCallback,
	Branch.BranchReferralInitListener {

    /**
     * lifecycleScope is cancelled when the activity is destroyed, so a pending bookings coroutine
     * stops with it; each coroutine object is built and then invoked as a function.
     */
    override fun onPaymentResult(result: PaymentResult) {
        activity.apply {
        when (result) {
            is PaymentResult.Completed -> {
                lifecycleScope.launch { BookingsLoadCoroutine(activity = this@MainActivityCallbacks.activity)() }
            }
            is PaymentResult.Canceled -> {
                lifecycleScope.launch { BookingsRefreshCoroutine(this@MainActivityCallbacks.activity)() }
            }
            is PaymentResult.Failed -> {
                lifecycleScope.launch { BookingsErrorCoroutine(this@MainActivityCallbacks.activity, result)() }
            }
        }
        }
    }

    /**
     * Callback for when the Branch deep link session is initialized. A link carrying a code_id
     * starts the code redemption, with or without a stored session token.
     *
     * @param referringParams JSONObject
     * @param error Branch error, or null on success
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {

         // optString gives an empty string when code_id is absent, and a null referringParams
         // gives null, so both fail the isNullOrEmpty check below.
         val codeId: String? = referringParams?.optString("code_id")
            if (!codeId.isNullOrEmpty()) {
                activity.apply {
                    openedFromDeeplink = true
                    notificationPermissionHandler.skipPermissions()
                    deeplinkHandler.setIsFromDeeplink(true)

                deepLinkViewModel.apply {
                        // An empty token string counts as no stored session.
                        val token = sessionManager.getSecurityToken()

                        // With a stored token, redemption goes through the booking path with the
                        // device ID. Without one, it goes through the auth path and the SDK
                        // starts without a token.
                        if (token.isNotEmpty()) {
                        BookingRedeemCoroutine(
                                this,
                                token,
                                sessionManager.getDeviceId(),
                                codeId
                            ).run()
                            // A failing SDK initialization is caught and logged, so it cannot
                            // escape the Branch callback after redemption was started.
                            try {
                                SdkInitializer.initialize(this@MainActivityCallbacks.activity, token)
                            } catch (e: Exception) {
                            Timber.e(e, "Error initializing SDK from branch")
                        }
                    } else {
                        Timber.d("No token available, initializing SDK without token")
                        AuthRedeemCoroutine(this, codeId).run()
                            try {
                                SdkInitializer.initialize(
								this@MainActivityCallbacks.activity,
								null
							)
                            } catch (e: Exception) {
                                Timber.e(e, "Error initializing SDK from branch")
                            }
                    }
                    }

                }
            } else {
                // Timber.tag applies only to the next log call, so the error below is logged under
                // the MainActivity tag.
                Timber.tag("MainActivity")
                Timber.e("codeId not found in Branch deep link")
            }
        } else {
            Timber.tag("MainActivity")
            Timber.e("Branch SDK encountered an error: %s", error.message)
        }
    }
}
