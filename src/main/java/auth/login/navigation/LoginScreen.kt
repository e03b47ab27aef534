/*
 * Shows a login form and connects it to a view model and a navigator. LoginScreen logs a
 * screen-view analytics event once, handles LoginViewModel events through EventProcessor, and
 * hosts LoginForm inside BaseContentForState. LoginForm keeps the typed email, password and their
 * validity in local state, and passes them out only through its callbacks. The form's enabled flag
 * comes from bannerState.value, and the same banner state is given to BaseContentForState as its
 * connection state. A LoginClicked event logs analytics, saves the event's token and goes to the
 * home route, while error events set the toast state that is cleared on dismiss.
 */
package auth.login.navigation

import analytics.AnalyticsLogger
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.ui.BaseContentForState
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.PrimaryButton
import app.core.ui.ScreenHeader
import app.core.ui.SecondaryButton
import app.core.ui.TextLinkPrompt
import app.core.ui.ToastData
import app.core.ui.ValidatedTextField
import app.core.ui.rememberBannerState
import app.navigation.di.AppNavigator
import app.navigation.screens.ForgotScreen
import app.navigation.screens.HomeScreen
import app.navigation.screens.RegisterScreen
import app.theme.AppFonts
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import login.LoginEvent
import session.TokenStore

/**
 * Login form with email and password fields, a "forgot password" link,
 * skip and login buttons and a link to the registration screen.
 */
@Composable
fun LoginForm(
    enabled: Boolean,
    onUiEvent: (LoginEvent) -> Unit,
    loginClickListener: (String, String) -> Unit,
    skipClickListener: () -> Unit
) {
    // The field values live only in this composable's remembered state, so they survive
    // recomposition but reset when the form leaves composition.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Both flags start false, so login stays off until each ValidatedTextField reports a valid
    // value through onValidationChange.
    var isEmailValid by remember { mutableStateOf(false) }
    var isPasswordValid by remember { mutableStateOf(false) }
    // All three must be true; for example, a valid email and password with enabled false still
    // leaves login off.
    val loginEnabled = isEmailValid && isPasswordValid && enabled

    // SpaceBetween keeps the inner column at the top and pushes the sign-up prompt to the bottom
    // of the full-size column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Spacer(modifier = Modifier.height(75.dp))
            ScreenHeader(
                title = "Hello",
                actions = emptyList(),
                subtitle = "Login to unlock features"
            )
            Spacer(modifier = Modifier.height(40.dp))
            ValidatedTextField(
                label = "Email",
                text = email,
                onTextChange = { email = it },
                placeholder = "Enter your email address",
                isEmail = true,
                keyboardType = KeyboardType.Email,
                onValidationChange = { isEmailValid = it }
            )
            Spacer(modifier = Modifier.height(40.dp))
            ValidatedTextField(
                label = "Password",
                text = password,
                onTextChange = { password = it },
                placeholder = "Enter your password",
                isPassword = true,
                keyboardType = KeyboardType.Password,
                onValidationChange = { isPasswordValid = it }
            )
            Spacer(modifier = Modifier.height(10.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                // A click only hands ForgotPasswordClicked to onUiEvent, and navigation to the
                // forgot screen happens in LoginScreen's event handler.
                Text(
                    text = "Forgot Password?",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onUiEvent(LoginEvent.ForgotPasswordClicked) },
                    color = Color.Red,
                    style = TextStyle(fontFamily = AppFonts.fontFamily)
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The skip button uses only the outer enabled flag and ignores field validity, so
                // a user can skip with empty fields.
                SecondaryButton(
                    text = "Skip",
                    enabled = enabled,
                    modifier = Modifier.weight(0.3f),
                    onClick = {
                        if (enabled) {
                            // enabled is checked again inside onClick, so skipClickListener runs
                            // only while it is true, whatever the button does with clicks.
                            skipClickListener()
                        }
                    }
                )
                // The weights 0.3, 0.1 and 0.3 divide the row in proportion: each button gets 3/7
                // of the width and the gap gets 1/7.
                Spacer(modifier = Modifier.weight(0.1f))
                // The lambda reads email and password at click time, so it always sends the latest
                // typed values.
                PrimaryButton(
                    text = "Login",
                    enabled = loginEnabled,
                    modifier = Modifier.weight(0.3f),
                    onClick = { loginClickListener(email, password) }
                )
            }
        }
        // This link does not depend on enabled, so NavigateToRegister is sent whenever it is
        // tapped.
        TextLinkPrompt(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            prompt = "Don't have an account?",
            linkText = "Sign up now",
            onClick = { onUiEvent(LoginEvent.NavigateToRegister) }
        )
    }
}

/**
 * Entry composable for the login screen that sets up analytics and provides the
 * necessary [LoginViewModel].  It observes login events and
 * performs navigation actions accordingly.
 */
@Composable
fun LoginScreen(
    loginViewModel: LoginViewModel = hiltViewModel(), navigator: AppNavigator, homeArg: String = "explore"
) {
    // The context is used later for analytics, TokenStore and the skip handler.
    val context = LocalContext.current
    var toastState by remember { mutableStateOf<ToastData?>(null) }
    var modalState: ModalData? by remember { mutableStateOf(null) }
    val bannerState = rememberBannerState()

    // Keyed on Unit, so the screen-view event is logged once per entry into composition and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        val bundle = bundleOf(
            "screen_name" to "login_page", "screen_class" to "login_screen", "page_type" to ""
        )
        AnalyticsLogger.logEvent(context, "SCREEN_VIEW", bundle)
    }

    // Events not listed below fall through to the empty else branch and are ignored.
    EventProcessor(loginViewModel) { event: LoginEvent ->
        when (event) {
            is LoginEvent.UnknownError -> toastState = event.toast

            is LoginEvent.Error -> toastState = event.toast

            is LoginEvent.LoginClicked -> {
                // The attempt event and the button-click event are logged back to back, before the
                // token is saved.
                val bundle = bundleOf(
                    "screen_name" to "login_page", "state" to "", "user_id" to "", "auth_method" to ""
                )
                AnalyticsLogger.logEvent(context, "signin_attempt", bundle)
                val pressBundle = bundleOf(
                    "screen_name" to "login_page", "state" to "", "auth_method" to ""
                )
                AnalyticsLogger.logEvent(context, "click_signin_button", pressBundle)
                // orEmpty turns a null token into a String before saving, and the save comes
                // before navigation.
                TokenStore.save(context, event.token.orEmpty())
                // The home route is built from homeArg, which defaults to "explore", and the
                // navigation options come from NavigateAndPopUp.instance.
                navigator.navigate(HomeScreen.createRoute(homeArg), NavigateAndPopUp.instance)
            }

            is LoginEvent.ForgotPasswordClicked -> {
                navigator.navigate(ForgotScreen)
            }

            is LoginEvent.NavigateToRegister -> {
                navigator.navigate(RegisterScreen)
            }

            else -> {}
        }
    }

    // Both dismiss callbacks reset their state to null, so a new event can show another toast or
    // modal.
    BaseContentForState(
        connectionState = bannerState,
        toastData = toastState,
        modalData = modalState,
        onToastDismiss = { toastState = null },
        onModalDismiss = { modalState = null }
    ) {
        // All three callbacks are built around the same loginViewModel, and the skip handler also
        // gets the context.
        LoginForm(
            enabled = bannerState.value,
            onUiEvent = LoginEventForwarder(loginViewModel),
            loginClickListener = LoginCredentialsSubmitter(loginViewModel),
            skipClickListener = SkipSignInClick(context, loginViewModel)
        )
    }
}
