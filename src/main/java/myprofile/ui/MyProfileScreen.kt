/*
 * Renders the user's profile page in Jetpack Compose and links it to MyProfileViewModel. State
 * flows down from the view model into ProfileContent, and user clicks flow back up as
 * ProfileEffect values passed to viewModel.onEvent. One-shot ProfileAction values from the view
 * model reach EventProcessor, which turns them into navigation, system intents, toasts or modals
 * held in local state. Analytics events are logged for the screen view and for individual clicks.
 * Lifecycle events of the hosting owner are forwarded to the view model while the screen is
 * composed.
 */
package myprofile.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import com.ralvaren.ralvaren.app.core.MainActivity
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import analytics.AnalyticsLogger
import app.core.ui.BaseContentForState
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.PrimaryButton
import app.core.ui.ScreenHeader
import app.core.ui.ToastData
import app.core.ui.rememberBannerState
import app.settings.AboutScreen
import app.settings.DetailsSection
import app.settings.HelpScreen
import app.settings.OptionsSection
import app.settings.PushNotificationsToggle
import app.navigation.di.AppNavigator
import app.navigation.screens.LoginScreen
import app.navigation.screens.WebViewScreen
import profile.ProfileAction
import profile.ProfileEffect
import profile.MyProfileState

/**
 * Stateful entry point: it reads the view model state and owns the toast and modal slots shared
 * with BaseContentForState.
 */
@Composable
fun MyProfileScreen(
    paddingValues: PaddingValues,
    viewModel: MyProfileViewModel = hiltViewModel(),
    navigator: AppNavigator
) {
    val uiState: MyProfileState = viewModel.state
    val context = LocalContext.current

    // Both slots are remembered so they survive recomposition. The action handler and the dismiss
    // callbacks both write them, and null means nothing is shown.
    val toast = remember { mutableStateOf<ToastData?>(null) }
    val modal = remember { mutableStateOf<ModalData?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Screen view
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the screen view is logged once each time the screen enters
        // composition, not on every recomposition. page_type is sent as an empty string.
        AnalyticsLogger.logEvent(
            context,
            "SCREEN_VIEW",
            bundleOf(
                "screen_name" to "profile_page",
                "screen_class" to "my_profile_screen",
                "page_type" to ""
            )
        )

    }

    // Forward lifecycle events of the screen to the view model
    DisposableEffect(lifecycleOwner) {
        // Keyed on lifecycleOwner, so a new owner gets a fresh observer. Removing the observer in
        // onDispose stops the lifecycle from calling the view model after the screen leaves
        // composition.
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Every ProfileEffect goes to the view model first, and only the three matched cases also log
    // a click. The lambda is rebuilt on each recomposition, so logged_in reads the latest
    // uiState.isLoged, for example false before login and true after.
    val onUiEvent: (ProfileEffect) -> Unit = { event ->
        viewModel.onEvent(event)

        when (event) {
            // Idle is reported as click_call_us, Refresh as click_faq and Reset as
            // click_whatsapp_text_us. Other effects, such as SignOut or DeleteAccount, are only
            // forwarded.
            ProfileEffect.Idle ->
                AnalyticsLogger.logEvent(
                    context = context,
                    name = "click_call_us",
                    params = bundleOf(
                        "logged_in" to uiState.isLoged,
                        "screen_name" to "profile_page",
                    )
                )

            ProfileEffect.Refresh ->
                AnalyticsLogger.logEvent(
                    context = context,
                    name = "click_faq",
                    params = bundleOf(
                        "logged_in" to uiState.isLoged,
                        "screen_name" to "profile_page",
                    )
                )

            ProfileEffect.Reset ->
                AnalyticsLogger.logEvent(
                    context = context,
                    name = "click_whatsapp_text_us",
                    params = bundleOf(
                        "logged_in" to uiState.isLoged,
                        "screen_name" to "profile_page",
                    )
                )

            else -> Unit
        }
    }

    // Logs the click, then routes to login with "profile" passed to createRoute.
    val onLoginClickListener: () -> Unit = {
        AnalyticsLogger.logEvent(
            context = context,
            name = "click_login_button",
            params = bundleOf("screen_name" to "profile_page")
        )
        navigator.navigate(LoginScreen.createRoute("profile"))
    }

    // Handles one-shot actions from the view model; any type not listed falls to else and is
    // ignored.
    EventProcessor(viewModel) { effect ->
        when (effect) {
            is ProfileAction.ShowModal -> modal.value = effect.modal
            is ProfileAction.OpenNotificationsSettings -> {
                // Builds an intent for the system notification settings of this app, passing the
                // package name as the app-package extra.
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                try {
                    // The flag on the shared handler is set before startActivity. If starting
                    // throws, the exception is swallowed and the modal stays open, because the
                    // null assignment is skipped.
                    MainActivity.notificationPermissionHandlerInstance.openedNotificationSettings = true
                    context.startActivity(intent)
                    modal.value = null
                } catch (e: Exception) {
                    // Settings screen could not be opened
                }
            }
            is ProfileAction.OpenWebView -> navigator.navigate(WebViewScreen.createRoute(effect.url))
            is ProfileAction.GoToStore ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.myProfileRepository.getConfig().storeUrl)))
            is ProfileAction.Logout ->
                navigator.navigate(LoginScreen.createRoute("explore")) {
                    // popUpTo(0) with inclusive pops every destination on the back stack before
                    // login is shown, so Back cannot return to the profile after logout.
                    popUpTo(0) { inclusive = true }
                }
            is ProfileAction.UnknownError -> toast.value = effect.toast
            is ProfileAction.Error -> toast.value = effect.toast
            is ProfileAction.DismissModal -> modal.value = null
            else -> Unit
        }
    }

    // This value feeds both the connection banner in BaseContentForState and the isOnline argument
    // of ProfileContent.
    val screenState = rememberBannerState()
    // While loading is true, nothing is composed, including toasts and modals.
    if (!uiState.loading) {
        BaseContentForState(
            connectionState = screenState,
            toastData = toast.value,
            modalData = modal.value,
            onToastDismiss = { toast.value = null },
            onModalDismiss = { modal.value = null }
        ) {
            // If userData is null, storiesRead, email and userId arrive as null, which hides the
            // details section.
            ProfileContent(
                isOnline = screenState.value,
                paddingValues = paddingValues,
                isLoged = uiState.isLoged,
                storiesRead = uiState.userData?.storiesRead,
                email = uiState.userData?.email,
                pushNotificationsStatus = uiState.pushNotificationsStatus,
                userId = uiState.userData?.userId,
                pushNotificationsListener = { enabled ->
                    viewModel.onPushNotificationsToggle(context, uiState, enabled)
                },
                onUiEvent = onUiEvent,
                onLoginClickListener = onLoginClickListener
            )
        }
    }
}

/**
 * Stateless layout of the profile page. Every value comes in as a parameter and every click goes
 * out through the callbacks, so the only state held here is the scroll position.
 */
@Composable
fun ProfileContent(
    isOnline: Boolean,
    paddingValues: PaddingValues,
    isLoged: Boolean,
    storiesRead: Int?,
    email: String?,
    pushNotificationsStatus: Boolean,
    userId: Int?,
    pushNotificationsListener: (Boolean) -> Unit,
    onUiEvent: (ProfileEffect) -> Unit,
    onLoginClickListener: () -> Unit
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Padding comes before fillMaxSize, background and verticalScroll, so the white scrolling area
    // sits inside the insets passed by the caller.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(color = Color.White)
            .verticalScroll(scrollState)
    )
    {
        Spacer(modifier = Modifier.height(12.dp))

        // Header
        ScreenHeader(
            Modifier.padding(horizontal = 16.dp),
            title = "My profile",
            listOf("profile"),
            subtitle = if (!isLoged) "Login to unlock features" else null,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // PERSONAL DETAILS
        if (userId != null) {
            // The section depends only on userId being non-null, not on isLoged. Just email and
            // userId are passed; the other two slots get null.
            DetailsSection(null, email, null, userId)

            Spacer(modifier = Modifier.height(40.dp))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 10.dp,
                color = Color(0xFFF9F9F9)
            )
            Spacer(modifier = Modifier.height(40.dp))
        }

        // LOGGED OUT CONTENT - Show Sign In button only
        if (!isLoged) {
            // Shown only to logged-out users. The click defers to onLoginClickListener, which logs
            // and then navigates.
            Button(
                onClick = { onLoginClickListener() },
                modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
            ) {
                Text(
                    text = "Sign In / Sign Up",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            Spacer(modifier = Modifier.height(40.dp))
        }

        // The status shown comes from uiState through the parent, so it changes only when the view
        // model updates its state.
        PushNotificationsToggle(pushNotificationsStatus) { enabled ->
            pushNotificationsListener(enabled)
        }

        Spacer(modifier = Modifier.height(40.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 10.dp,
            color = Color(0xFFF9F9F9)
        )
        Spacer(modifier = Modifier.height(40.dp))

        // Help links emit their ProfileEffect through onUiEvent, which is where the Idle, Refresh
        // and Reset clicks are logged.
        HelpScreen(onLinkClick = onUiEvent)

        Spacer(modifier = Modifier.height(40.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 10.dp,
            color = Color(0xFFF9F9F9)
        )
        Spacer(modifier = Modifier.height(40.dp))

        // ACCOUNT OPTIONS
        OptionsSection(isLoged, onUiEvent) {
            // The delete-account click is logged here, then forwarded as DeleteAccount. The
            // parent's analytics when has no case for DeleteAccount, so it is not logged a second
            // time.
            AnalyticsLogger.logEvent(
                context = context,
                name = "click_delete_account_button",
                params = bundleOf("logged_in" to isLoged)
            )
            onUiEvent(ProfileEffect.DeleteAccount)
        }

        Spacer(modifier = Modifier.height(40.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 10.dp,
            color = Color(0xFFF9F9F9)
        )
        Spacer(modifier = Modifier.height(40.dp))

        // APP VERSION & ABOUT SECTION
        AboutScreen(version = "7.2.1", null)

        // SIGN OUT BUTTON for logged-in users
        if (isLoged) {
            // The sign-out block, with its divider and spacing, mirrors the sign-in button above
            // and appears only when isLoged is true.
            Spacer(modifier = Modifier.height(40.dp))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 10.dp,
                color = Color(0xFFF9F9F9)
            )
            Spacer(modifier = Modifier.height(40.dp))

            PrimaryButton("Sign out", true, Modifier.padding(horizontal = 16.dp)) {
                // Logs with an empty bundle, then sends SignOut to the view model. Navigation to
                // login is not done here; it happens in MyProfileScreen when a
                // ProfileAction.Logout arrives.
                AnalyticsLogger.logEvent(
                    context = context,
                    name = "click_signout_button",
                    params = bundleOf()
                )
                onUiEvent(ProfileEffect.SignOut)
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
    }
}
