/*
 * Draws the splash screen and turns view model events into UI. Toasts and errors set toastData,
 * and dialogs set modalData. A missing user navigates to login. A user redirect copies the event's
 * id and then navigates home, popping back through ExploreRoute. The first time it runs for a view
 * model, it reads ANDROID_ID and saves it through the repository. BaseContentForState draws the
 * banner, toast and modal around SplashImage, and each dismiss callback sets its value back to
 * null.
 */
package splash

import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.ui.BaseContentForState
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.ToastData
import app.core.ui.rememberBannerState
import app.navigation.di.AppNavigator
import app.navigation.screens.HomeScreen
import app.navigation.screens.LoginScreen
import com.ralvaren.ralvaren.R
import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel
import splash.ViewEvent.ViewEventDialog
import splash.ViewEvent.ViewEventError
import splash.ViewEvent.ViewEventNoUser
import splash.ViewEvent.ViewEventToast
import splash.ViewEvent.ViewEventUserRedirect

/**
 * A 200 dp image centred on a full-screen white background.
 */
@Composable
fun SplashImage(
    isSessionActive: Boolean,
    painterResource: Painter
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource,
            contentDescription = "Splash Image",
            modifier = Modifier.size(200.dp)
        )
    }
}

@Composable
fun SplashScreen(
    viewModel: SplashViewModel = hiltViewModel(),
    navigator: AppNavigator
) {
    val context = LocalContext.current
    val state = rememberBannerState()
    // Toast and modal are held as Compose state, so setting them from an event recomposes
    // BaseContentForState. A value of null means nothing is shown.
    var toastData by remember { mutableStateOf<ToastData?>(null) }
    var modalData by remember { mutableStateOf<ModalData?>(null) }
    // Keyed on the view model, so this runs once per view model instance and not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        val deviceId = Settings.Secure.getString(viewModel.appContext.contentResolver, Settings.Secure.ANDROID_ID)
        // The !! makes a null ANDROID_ID throw here, so saveDeviceId only ever receives a non-null
        // id.
        viewModel.splashRepository.saveDeviceId(deviceId!!)
    }
    EventProcessor(viewModelEventDelegate = viewModel, content = {event ->
        when(event){
            is ViewEventToast -> toastData = event.toast
            is ViewEventDialog -> modalData = event.modal
            is ViewEventError -> toastData = event.toast
            is ViewEventNoUser -> navigator.navigate( LoginScreen.createRoute("explore"))
            is ViewEventUserRedirect -> {
                copyDeviceId( context,event.id)
                // NavigateToExplore pops the back stack through ExploreRoute, so going back does
                // not return to the explore screen.
                navigator.navigate(HomeScreen.createRoute("explore"), NavigateToExplore)
            }
        }
    })
    BaseContentForState(
        connectionState = state,
        toastData = toastData,
        modalData = modalData,
        onToastDismiss = {toastData = null },
        onModalDismiss = {modalData = null }
    ){
        // The banner state's value is passed in as isSessionActive.
        SplashImage(
            isSessionActive = state.value,
            painterResource = painterResource(id = R.drawable.ic_splash)
        )
    }
}
