/*
 * Renders a sign-up form and connects it to a login view model and the app navigator. RegisterForm
 * keeps the typed email, password, terms checkbox and each field's validity in local remembered
 * state. It enables Sign up only when both fields report valid and the box is ticked; a press logs
 * two analytics events and then passes email and password to onSignUpClicked. RegisterScreen
 * supplies those callbacks from the model, and the results come back as events through
 * EventProcessor, which turns them into a toast or a navigation. Toast and modal state live in
 * RegisterScreen and are cleared by BaseContentForState's dismiss callbacks.
 */
package app.register.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.ClickableText
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppFonts
import app.core.ui.IconButton
import app.core.ui.TextLinkPrompt
import analytics.AnalyticsLogger
import app.core.ui.BaseContentForState
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.ToastData
import app.core.ui.ValidatedTextField
import app.core.ui.rememberBannerState
import app.navigation.di.AppNavigator
import app.navigation.screens.HomeScreen
import app.navigation.screens.WebViewScreen
import com.ralvaren.ralvaren.R
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import login.LoginEvent

@Composable
fun RegisterForm(
  enabled: Boolean,
  goToLogin: () -> Unit,
  onSignUpClicked: (email: String, password: String) -> Unit,
  termsConditionsClick: () -> Unit,
  privacyPolicyClick: () -> Unit,
) {
  // Read here during composition because the analytics calls in the button's onClick run outside
  // composition, where LocalContext cannot be read.
  val context = LocalContext.current

  // Held with remember, so the values survive recomposition but not a configuration change.
  var email by remember { mutableStateOf("") }
  var password by remember { mutableStateOf("") }
  var termsConditions by remember { mutableStateOf(false) }

  // Both flags start false and change only through ValidatedTextField's onValidationChange
  // callbacks, so the button stays disabled until each field reports valid.
  var passwordValid by remember { mutableStateOf(false) }
  var emailValid by remember { mutableStateOf(false) }
  // Recomputed on every recomposition; for example, a valid email and password with the box
  // unticked gives false.
  var formValid = emailValid && passwordValid && termsConditions

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.White)
      .padding(16.dp),
    verticalArrangement = Arrangement.SpaceBetween
  ) {
    Column {
      Spacer(Modifier.height(18.dp))
      // logo
      Image(
        painter = painterResource(R.drawable.splash_logo),
        contentDescription = stringResource(R.string.Logo),
        modifier = Modifier
          .width(40.dp)
          .height(40.dp)
          .clickable { goToLogin() }
      )
      Spacer(Modifier.height(18.dp))
      Text(
        text = "Create your\naccount",
        style = TextStyle(
          color = Color(0xFF161616),
          fontSize = 32.sp,
          fontFamily = AppFonts.fontFamily,
          fontWeight = FontWeight(700)
        )
      )
      Spacer(Modifier.height(40.dp))

      // The field is hoisted: it shows email and writes each edit back through onTextChange, which
      // triggers recomposition.
      ValidatedTextField(
        label = "Email",
        text = email,
        onTextChange = { email = it },
        placeholder = "Enter your email address",
        isEmail = true,
        keyboardType = KeyboardType.Email,
        onValidationChange = { emailValid = it }
      )
      Spacer(Modifier.height(40.dp))
      ValidatedTextField(
        label = "Password",
        text = password,
        onTextChange = { password = it },
        placeholder = "Enter your password",
        isPassword = true,
        keyboardType = KeyboardType.Password,
        onValidationChange = { passwordValid = it }
      )
      Spacer(Modifier.height(30.dp))

      // terms row
      Row(
        modifier = Modifier
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
      ) {
        // This image acts as the checkbox; a tap flips termsConditions, which swaps the drawable
        // and feeds formValid.
        Image(
          painter = if (termsConditions) {
            painterResource(R.drawable.checkbox_checked)
          } else {
            painterResource(R.drawable.checkbox_unchecked)
          },
          contentDescription = "Checkbox",
          modifier = Modifier
            .size(18.dp)
            .align(Alignment.CenterVertically)
            .clickable { termsConditions = !termsConditions }
        )
        Spacer(modifier = Modifier.width(8.dp))

        val termsPrivacyText = buildAnnotatedString {
          append("I agree with ")
          // Each link phrase is wrapped in a string annotation tagged "TNC" or "privacy" so a
          // click offset can be mapped back to its link; the matching pop() ends the annotation so
          // the text after it is not tagged.
          pushStringAnnotation("TNC", "terms_and_conditions")
          withStyle(SpanStyle(Color(0xFF161616), textDecoration = TextDecoration.Underline)){
            append("terms and conditions")
          }
          pop()
          append(" and ")
          pushStringAnnotation("privacy", "privacy_policy")
          withStyle(SpanStyle(Color(0xFF161616), textDecoration = TextDecoration.Underline)){
            append("privacy policy.")
          }
          pop()
        }
        ClickableText(
          style = TextStyle(color = Color(0xFF161616),
            fontSize = 12.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight(500)),
          text = termsPrivacyText,
          onClick = { offset ->
            termsPrivacyText
              .getStringAnnotations("TNC", offset, offset)
              .firstOrNull()
              ?.let { termsConditionsClick()}
            termsPrivacyText
              .getStringAnnotations("privacy", offset, offset)
              .firstOrNull()
              ?.let { privacyPolicyClick()}
          }
        )
      }
      Spacer(Modifier.height(40.dp))
      // The click event is logged before the attempt event, then the callback receives email and
      // password exactly as typed.
      IconButton(
        text = "Sign up",
        enabled = formValid,
        modifier = Modifier.fillMaxWidth(),
        onClick = {
          AnalyticsLogger.logEvent(
            context, "click_sign_up_button",
            bundleOf(
              "screen_name" to "signup_page",
              "state" to "",
              "auth_method" to ""
            )
          )
          AnalyticsLogger.logEvent(
            context, "sign_up_attempt",
            bundleOf(
              "screen_name" to "signup_page",
              "state" to "",
              "auth_method" to ""
            )
          )
          onSignUpClicked(email, password)
        }
      )
    }
    // The outer Column uses SpaceBetween, which keeps the inner column at the top and places this
    // prompt at the bottom.
    TextLinkPrompt(
      modifier = Modifier.align(Alignment.CenterHorizontally),
      prompt = "Already have an account?",
      linkText = "Sign in",
      onClick = { goToLogin() }
    )

  }
}

@Composable
fun RegisterScreen(
  model: LoginViewModel = hiltViewModel(),
  navigator: AppNavigator,
) {

  // A null value means nothing is shown; the event handler sets these and the dismiss callbacks
  // reset them to null.
  var toast by remember { mutableStateOf<ToastData?>(null) }
  var modal by remember { mutableStateOf<ModalData?>(null) }
  val bannerState = rememberBannerState()
  val context = LocalContext.current
  // Keyed on Unit, so the screen view is logged once when RegisterScreen enters composition and
  // not on each recomposition.
  LaunchedEffect(key1 = Unit) {
    AnalyticsLogger.logEvent(
      context, "SCREEN_VIEW",
      bundleOf(
        "screen_name" to "signup_page",
        "screen_class" to "register_screen",
        "page_type" to ""
      )
    )
  }
  // Handles events emitted by the model; any event not listed here falls to else and is ignored.
  EventProcessor(model) { event ->
    when (event) {
      is LoginEvent.UnknownError -> {
        // UnknownError carries no toast of its own, so a fixed message is shown.
        toast = ToastData(description = "An unknown error occurred. Please try again.")
      }
      is LoginEvent.Error -> {
        toast = event.toast
      }
      is LoginEvent.GoToTermsAndConditions -> {
        // nav to webview
        navigator.navigate(WebViewScreen.createRoute(event.url))
      }
      is LoginEvent.GoToPrivacyPolicy -> {
        // nav to webview
        navigator.navigate(WebViewScreen.createRoute(event.url))
      }
      is LoginEvent.RegisterSuccess -> {
        // navigate to home screen
        navigator.navigate(HomeScreen.createRoute("explore"))
      }
      is LoginEvent.NavigateToLogin -> {
        // Pops back to the previous destination instead of pushing a new login route.
        navigator.navigateBack()
      }
      else -> {}
    }
  }

  // Wraps the form so the banner, toast and modal are drawn around it from this screen's state.
  BaseContentForState(
    bannerState,
    toast,
    modalData = modal,
    onToastDismiss = { toast = null },
    onModalDismiss = { modal = null }
  ) {
    // Sign-up calls model.register directly, while the logo, sign-in and link callbacks come from
    // action helpers built with the same model.
    RegisterForm(
      enabled = bannerState.value,
      goToLogin = LoginRetryAction(model),
      onSignUpClicked = { email:String, password: String -> model.register(email, password)},
      termsConditionsClick = LoginFirstEventAction(model),
      privacyPolicyClick = LoginSecondEventAction(model)
    )
  }
}
