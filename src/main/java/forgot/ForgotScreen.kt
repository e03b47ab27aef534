/*
 * Builds the forgot-password screen in two layers. ForgotScreen owns the toast and modal state,
 * logs a screen-view event once, and turns LoginViewModel events into toasts, modals or
 * navigation. ForgotScreenContent is stateless apart from the typed email. It reports a back tap
 * through NavigateBackAction, and on submit it logs a click event and passes the email to
 * EmailSubmitHandler. The request's outcome comes back as a LoginEvent: an error sets a toast,
 * while an unknown or a valid email sets a modal whose button clears that same modal state.
 */
package forgot

import analytics.AnalyticsLogger
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvaren.ralvaren.R
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import login.LoginEvent
import app.navigation.di.AppNavigator
import app.navigation.screens.HomeScreen
import app.navigation.screens.RegisterScreen
import app.theme.AppFonts
import app.core.ui.IconButton
import app.core.ui.BaseContentForState
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.ToastData
import app.core.ui.ValidatedTextField
import app.core.ui.rememberBannerState

/**
 * Holds no navigation or network logic; the caller supplies both through the two callbacks, so
 * this layout can be shown without a view model.
 */
@Composable
fun ForgotScreenContent(
    onBackClick: () -> Unit,
    resetPassword: (String) -> Unit,
) {
    val context = LocalContext.current
    // Typed email survives recomposition through remember, but not a configuration change, since
    // rememberSaveable is not used.
    val username = remember { mutableStateOf("") }
    val fontFamily = AppFonts.fontFamily

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = Color.White,
                    shape = RectangleShape,
                ).padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier) {
            Spacer(modifier = Modifier.height(18.dp))
            // Whole 40dp icon is the back tap target; it only invokes onBackClick, and the caller
            // decides where that goes.
            Image(
                modifier =
                    Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clickable(onClick = onBackClick),
                painter = painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = stringResource(R.string.cd_back),
            )
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                text = "Forgot your\npassword?",
                style =
                    TextStyle(
                        color = Color(0xFF161616),
                        fontSize = 32.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = fontFamily,
                    ),
            )

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "Please enter your email address and we will send your password by email shortly. ",
                style =
                    TextStyle(
                        color = Color(0xFF161616),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = fontFamily,
                    ),
            )

            Spacer(modifier = Modifier.height(40.dp))
            // Validation results are discarded through EmptyBooleanHandler, so a submit sends
            // username.value exactly as typed, empty or malformed input included.
            ValidatedTextField(
                label = "Email",
                text = username.value,
                onTextChange = { username.value = it },
                placeholder = "Enter your email address",
                isPassword = false,
                keyboardType = KeyboardType.Email,
                onValidationChange = EmptyBooleanHandler,
            )
            Spacer(modifier = Modifier.height(40.dp))
            IconButton(
                text = "Send me verification email",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    AnalyticsLogger.logEvent(
                        context,
                        "click_password_reset",
                        bundleOf(
                            "screen_name" to "forgot_page",
                            "state" to "",
                            "auth_method" to "",
                        ),
                    )

                    resetPassword(username.value)
                },
            )
        }
    }
}

@Composable
fun ForgotScreen(
    model: LoginViewModel = hiltViewModel(),
    navigator: AppNavigator,
) {
    val context = LocalContext.current
    // Null means nothing is pending. The event handler fills these holders, and the dismiss
    // callbacks or modal buttons reset them to null.
    val toast = remember { mutableStateOf<ToastData?>(null) }
    val modal = remember { mutableStateOf<ModalData?>(null) }
    val bannerState = rememberBannerState()

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AnalyticsLogger.logEvent(
            context,
            "SCREEN_VIEW",
            bundleOf(
                "screen_name" to "forgot_page",
                "screen_class" to "forgot_screen",
                "page_type" to "",
            ),
        )
    }

    // Only the listed LoginEvent types act here; any other event falls into else and is ignored.
    EventProcessor(model) { event ->
        when (event) {
            is LoginEvent.UnknownError -> toast.value = event.toast
            is LoginEvent.Error -> toast.value = event.toast
            is LoginEvent.ForgotPasswordEmailDoesNotExist -> modal.value = event.modal.copy(onButtonClick = ClearStateAction(modal))
            is LoginEvent.ForgotPasswordEmailValid -> {
                // Success analytics fires before the confirmation modal is stored, in the same
                // event callback.
                AnalyticsLogger.logEvent(
                    context,
                    "password_reset_request",
                    bundleOf(
                        "screen_name" to "forgot_page",
                        "state" to "",
                        "auth_method" to "",
                    ),
                )

                // ClearSecondStateAction does the same as ClearStateAction, writing null into the
                // modal holder.
                modal.value = event.modal.copy(onButtonClick = ClearSecondStateAction(modal))
            }
            is LoginEvent.LoginClicked -> navigator.navigate(HomeScreen.createRoute("explore"))
            is LoginEvent.SignUpClicked -> navigator.navigate(RegisterScreen)
            else -> {}
        }
    }

    // Reading toast.value and modal.value here makes this call recompose whenever the event
    // handler or a dismiss changes either holder.
    BaseContentForState(
        connectionState = bannerState,
        toastData = toast.value,
        modalData = modal.value,
        modifier = Modifier.padding(top = 50.dp),
        onToastDismiss = { toast.value = null },
        onModalDismiss = { modal.value = null },
    ) {
        // New callback objects are created on each recomposition; each one holds the same
        // navigator or model, so behavior is unchanged.
        ForgotScreenContent(
            onBackClick = NavigateBackAction(navigator),
            resetPassword = EmailSubmitHandler(model),
        )
    }
}
