/*
 * Builds the checkout screen: CheckOutNowScreen holds the form fields and view models, and
 * CheckOutContent lays out the cart rows, the personal and card sections and the total with its
 * pay button. Pressing pay hands the card number state, the cart and the toast state to
 * ConfirmPayAction. The screen then reacts to bookingsViewModel events in a fixed order. On
 * PaymentIntentReceived it builds card parameters from the typed fields, starts confirmation
 * through the payment launcher and saves a pending booking. On PaymentSuccess it clears the card
 * fields, opens the thank-you screen and empties the cart. Any failure event becomes a toast shown
 * by BaseContentForState.
 */
package app.cart.ui

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvaren.ralvaren.app.core.MainActivity
import com.ralvaren.ralvaren.app.core.cart.CartItem
import com.ralvaren.ralvaren.app.core.cart.CartViewModel
import com.ralvaren.ralvaren.app.feature.checkOutNow.ui.CheckOutNowViewModel
import com.ralvaren.ralvaren.app.feature.destinations.bookings.BookingsViewModel
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.OrderItem
import payment2.PaymentState
import analytics.AnalyticsLogger
import app.core.ui.BaseContentForState
import app.core.ui.ModalData
import app.core.ui.ToastData
import app.core.ui.EventProcessor
import app.core.ui.rememberBannerState
import app.core.ui.ToastType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import com.ramcosta.composedestinations.spec.Direction
import app.navigation.di.AppNavigator
import app.navigation.screens.ThankYouScreen
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun CheckOutContent(
    isLoading: Boolean = false,
    isOnline: Boolean,
    itemsList: List<CartItem>,
    userEmail: String,
    title: String?,
    subtitle: String?,
    isPersonalDetailsEditable: Boolean,
    onPersonalDetailsEditClick: () -> Unit,
    cardNumber: String,
    month: String,
    year: String,
    cvv: String,
    onCardNumberChange: (String) -> Unit,
    onMonthChange: (String) -> Unit,
    onYearChange: (String) -> Unit,
    onCvvChange: (String) -> Unit,
    firstName: String,
    lastName: String,
    phone: String,
    emailState: String,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    removeFromCart: (CartItem) -> Unit,
    onPayNowClick: () -> Unit,
    navigator: AppNavigator,
) {
    // A field that holds only whitespace counts as missing, so a phone of "   " keeps this false.
    val isPersonalDetailsComplete =
        firstName.isNotBlank() && lastName.isNotBlank() && phone.isNotBlank() && emailState.isNotBlank()
    val isCardDetailsComplete =
        cardNumber.isNotBlank() && month.isNotBlank() && year.isNotBlank() && cvv.isNotBlank()
    // Starts true and is handed to the card section as the state object, not its value, so
    // isPayEnabled reads whatever that section leaves in it on each recomposition.
    val isCardValid = remember { mutableStateOf(true) }
    // Paying needs complete personal and card details, a valid card and the banner state's flag
    val isPayEnabled = isPersonalDetailsComplete && isCardDetailsComplete && isCardValid.value && isOnline

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Each section object is built from its inputs and then invoked inside its lazy item.
        item { with(CartCloseButtonContent(navigator)) { invoke() } }
        item(content = CartComposables.checkoutButtonItem)
        item(content = CartComposables.spacer48Item)
        // With an empty cart only the message and a spacer are shown, so the forms and the total
        // with the pay button are never composed.
        if (itemsList.isEmpty()) {
            item(content = CartComposables.emptyCartTextItem)
            item(content = CartComposables.spacer48AltItem)
        } else {
            // Rows are addressed by index with no keys, so after a removal the remaining rows
            // shift up one position.
            items(itemsList.size) { idx ->
                CartItemRow(itemsList, removeFromCart)(this, idx)
            }
            item(content = CartComposables.spacer30Item)
            item {
                with(CartFormContent(
                    firstName,
                    lastName,
                    phone,
                    emailState,
                    onFirstNameChange,
                    onLastNameChange,
                    onPhoneChange,
                    onEmailChange
                )) { invoke() }
            }
            item(content = CartComposables.spacer30AltItem)
            item {
                with(CartToggleContent(
                    cardNumber,
                    month,
                    year,
                    cvv,
                    onCardNumberChange,
                    onMonthChange,
                    onYearChange,
                    onCvvChange,
                    isCardValid
                )) { invoke() }
            }
            item(content = CartComposables.spacer58Item)
            // The total section gets both the loading flag and isPayEnabled, which together decide
            // whether it can start a payment.
            item { with(CartTotalContent(itemsList, onPayNowClick, isLoading, isPayEnabled)) { invoke() } }
            item(content = CartComposables.spacer44Item)
        }
    }
}

/**
 * bookingsViewModel is scoped to the hosting activity, so LocalContext must be a ComponentActivity
 * or the cast throws. The two hiltViewModel instances follow the navigation entry.
 */
@Composable
fun CheckOutNowScreen(
    cartViewModel: CartViewModel = hiltViewModel(),
    checkOutNowViewModel: CheckOutNowViewModel = hiltViewModel(),
    bookingsViewModel: BookingsViewModel = viewModel(
        LocalContext.current as ComponentActivity
    ),
    navigator: AppNavigator,
) {
    // Read from a composition local, so an ancestor must provide the launcher before this screen
    // composes.
    val paymentLauncher = MainActivity.LocalPaymentLauncher.current
    val context = LocalContext.current
    val screenName = "checkout_page"
    val pageType = ""

    val cartState = cartViewModel.state
    val cartProducts = cartState.itemCartList
    Log.e("CheckOutNowScreen", "cartProducts: $cartProducts")


    // Reading the state's value during composition makes this screen recompose when the checkout
    // state changes.
    val checkOutState = checkOutNowViewModel.checkOutState.value
    val bookingsState = bookingsViewModel.uiState

    val isPersonalDetailsEditable = remember { mutableStateOf(false) }

    // Card fields use remember, not rememberSaveable, so they reset on configuration change or
    // process recreation, while the personal fields below survive both.
    val cardNumber = remember { mutableStateOf("") }
    val month = remember { mutableStateOf("") }
    val year = remember { mutableStateOf("") }
    val cvv = remember { mutableStateOf("") }

    // Each initializer object returns a fresh empty MutableState, passed in the place of a lambda.
    val firstName = rememberSaveable(init = EmptyStringStateFirst)
    val lastName = rememberSaveable(init = EmptyStringStateSecond)
    val phone = rememberSaveable(init = EmptyStringStateThird)
    // Seeded from the user's email only when first created; a later change to checkOutState.user
    // does not overwrite what is saved.
    val email = rememberSaveable {
        mutableStateOf(checkOutState.user?.email ?: "")
    }

    // Null means nothing is shown; the dismiss callbacks below set these back to null.
    val toast = remember { mutableStateOf<ToastData?>(null) }
    val modal = remember { mutableStateOf<ModalData?>(null) }

    val focusManager = LocalFocusManager.current
    // Its value is what CheckOutContent receives as isOnline.
    val bannerState = rememberBannerState()




    // Keyed on Unit, so the screen view is logged each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", "check_out_now_screen")
            putString("page_type", pageType)
        }
        AnalyticsLogger.logEvent(context, "SCREEN_VIEW", bundle)
    }

    EventProcessor(bookingsViewModel) { event ->
        when (event) {
            is PaymentState.PaymentSuccess -> {
                // Card data is wiped before leaving the screen, so it stays out of memory on the
                // back stack.
                cardNumber.value = ""
                month.value = ""
                year.value = ""
                cvv.value = ""
                // Several references go into one navigation argument, e.g. ["A1","B2"] becomes
                // "A1\nB2" before serialization into the route.
                val bookingNumbers = event.refList.joinToString("\n")
                navigator.navigate(
                    Direction(
                        ThankYouScreen.baseRoute + "/" +
                            StringNavType.serializeValue("bookingNumber", bookingNumbers)
                    )
                )
                // Each cart item is removed one by one through the view model; a null list is
                // skipped.
                if (cartProducts != null) {
                    for (item in cartProducts) {
                        cartViewModel.removeFromCart(item)
                    }
                }
            }

            is PaymentState.Error -> toast.value = event.toast
            is PaymentState.PaymentCanceled -> toast.value = event.toast
            is PaymentState.PaymentFailed -> toast.value = event.toast
            is PaymentState.UnknownError -> toast.value = ToastData(
                toastType = ToastType.ERROR,
                description = "An unknown error occurred. Please try again."
            )

            is PaymentState.PaymentIntentReceived -> {
                val clientSecret = event.clientSecret ?: ""
                // The month and year text are converted with toIntOrNull, so "07" becomes 7 and
                // non-numeric text becomes null instead of throwing.
                val paymentMethodCreateParams = PaymentMethodCreateParams.create(
                    card = PaymentMethodCreateParams.Card(
                        number = cardNumber.value,
                        expiryMonth = month.value.toIntOrNull(),
                        expiryYear = year.value.toIntOrNull(),
                        cvc = cvv.value,
                    ),
                    billingDetails = null,
                )
                val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                    paymentMethodCreateParams = paymentMethodCreateParams,
                    clientSecret = clientSecret,
                )
                // confirm only starts confirmation, so the pending booking below is saved right
                // away without waiting for the payment outcome.
                paymentLauncher.confirm(confirmParams)
                val orderItems = cartProducts?.map { item ->
                    val languageName = item.product.languages?.firstOrNull()?.name ?: "English"
                    // The price is in hundredths of the unit price's currency, e.g. unit price
                    // 12.5 with 3 passengers gives 12.5 * 3 * 100 = 3750.0.
                    val price = item.unitPrice.toDouble() * item.passengerCount * 100
                    val inputDate = item.date
                    val formattedDate = try {
                        // A single-digit month or day is zero-padded, so month 3 becomes 03. Text
                        // that fails to parse falls into the catch and is sent unchanged.
                        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-M-d")
                        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        LocalDate.parse(inputDate, inputFormatter).format(outputFormatter)
                    } catch (e: Exception) {
                        inputDate
                    }
                    // Splitting on the hyphen turns "09:00 - 11:00" into "09:00"; a time with no
                    // hyphen is kept whole, only trimmed.
                    val time = item.time
                    // Only the start of a "start - end" time range is sent
                    val startTime = time.split("-").firstOrNull()?.trim() ?: time
                    OrderItem(item.product.sku, languageName, price, formattedDate, startTime, item.passengerCount)
                } ?: emptyList()
                // A missing booking intent id is sent as an empty string. The personal fields are
                // read at the moment the event arrives.
                bookingsViewModel.savePendingBooking(
                    event.bookingIntentId ?: "",
                    firstName.value,
                    lastName.value,
                    email.value,
                    phone.value,
                    orderItems
                )
            }

        }
    }

    // Any tap on the screen area clears focus and so hides the keyboard. The detector is keyed on
    // Unit, so it keeps the focus manager captured on first composition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = ResetStateOnTouch(focusManager))
            }
    ) {
        // The toast and modal are passed as current values, so setting either state recomposes
        // this wrapper and shows it.
        BaseContentForState(
            bannerState,
            toast.value,
            modal.value,
            onToastDismiss = { toast.value = null },
            onModalDismiss = { modal.value = null },
        ) {
            // The state objects are unwrapped into values here, while each change callback writes
            // back into its state to trigger recomposition. ConfirmPayAction gets the cardNumber
            // and toast state holders themselves, not their current values.
            CheckOutContent(
                isLoading = bookingsState.loading,
                isOnline = bannerState.value,
                itemsList = cartProducts ?: emptyList(),
                userEmail = checkOutState.user?.email ?: "",
                title = null,
                subtitle = null,
                isPersonalDetailsEditable = isPersonalDetailsEditable.value,
                onPersonalDetailsEditClick = {
                    isPersonalDetailsEditable.value = !isPersonalDetailsEditable.value
                },
                cardNumber = cardNumber.value,
                month = month.value,
                year = year.value,
                cvv = cvv.value,
                onCardNumberChange = { cardNumber.value = it },
                onMonthChange = {
                    month.value = it
                },
                onYearChange = { year.value = it },
                onCvvChange = { cvv.value = it },
                firstName = firstName.value,
                lastName = lastName.value,
                phone = phone.value,
                emailState = email.value,
                onFirstNameChange = { firstName.value = it },
                onLastNameChange = { lastName.value = it },
                onPhoneChange = { phone.value = it },
                onEmailChange = { email.value = it },
                removeFromCart = RemoveCartItemAction(context, cartViewModel),
                onPayNowClick = ConfirmPayAction(
                    context,
                    checkOutNowViewModel,
                    cardNumber,
                    bookingsViewModel,
                    cartProducts,
                    toast
                ),
                navigator = navigator

            )
        }
    }
}
