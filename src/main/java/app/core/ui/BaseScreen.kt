/*
 * Wraps a screen's content in a full-size layer that adds an offline banner, an optional toast and
 * an optional modal card. BaseContent gets a connectivity flow from the Hilt network entry point
 * and treats every status other than Available as offline. Each change of that flag resets the
 * banner and, when offline, shows it after one second. The toast and modal are drawn over the
 * content in that order. BaseContentForState copies the connection flag into a caller-supplied
 * state, and rememberBannerState supplies such a state starting at false.
 */
package app.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dagger.hilt.android.EntryPointAccessors
import di.NetworkEntryPoint
import kotlinx.coroutines.delay
import network.ConnectivityObserver.ConnectivityStatus

@Composable
fun BaseContent(
    toastData: ToastData? = null,
    modalData: ModalData? = null,
    modifier: Modifier = Modifier.padding(top = 50.dp),
    onToastDismiss: () -> Unit = {},
    onModalDismiss: () -> Unit = {},
    onBannerVisibilityChange: (Boolean) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current

    // Observe network connectivity status
    val connectivityStatus = EntryPointAccessors.fromApplication(context, NetworkEntryPoint::class.java)
        .connectivityObserver()
        .observe()
        .collectAsState(initial = ConnectivityStatus.Unavailable)
        .value
    val isConnected = connectivityStatus == ConnectivityStatus.Available

    // State holder for banner visibility
    val bannerVisible = remember { mutableStateOf(false) }

    // Controlling banner visibility
    LaunchedEffect(isConnected) {
        // This receives isConnected, so it is true when online and false when offline, not the
        // banner's own visibility.
        onBannerVisibilityChange.invoke(isConnected)  // Communicate connection state

        // Reset the banner state and show it with a delay when offline
        bannerVisible.value = false
        if (!isConnected) {
            delay(1000)
            bannerVisible.value = true
        }
    }

    // Box stacks its children, so the column sits underneath and the toast and modal are layered
    // over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,  // Align content at the top
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Slide-up/down animation for the banner
            SlideAnimatedVisibility(
                isVisible = bannerVisible.value,
                composable = NoInternetHolder.noInternetLambda
            )

            // Main content area below banner
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The weight(1f) parent gives the content whatever height remains below the
                // banner.
                content()  // Main content remains below the banner
            }
        }

        // Toast Handling
        toastData?.let {
            // Keying on uniqueId restarts the four-second timer for each new toast. A toast with
            // an unchanged id keeps its running timer.
            LaunchedEffect(it.uniqueId) {
                delay(4_000)
                onToastDismiss()
            }

            // The caller's modifier applies only to this toast container, which by default has 50
            // dp of top padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifier),
                contentAlignment = Alignment.TopCenter
            ) {
                ToastAnimation {
                    // The positional null and {} fill the two parameters that sit between
                    // description and onDismiss.
                    showToast(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        toastType = it.toastType,
                        title = it.title,
                        description = it.description,
                        null,
                        {},
                        onDismiss = onToastDismiss
                    )
                }
            }
        }

        // Modal Handling
        modalData?.let {
            // The modal is drawn last, so it covers both the content and any toast. Its enabled
            // flag comes from dismissOnClickOutside.
            InfoCard.Show(
                iconRes = it.imageResId,
                iconSize = it.imageSize,
                title = it.title,
                subtitle = it.description,
                buttonText = it.buttonText,
                linkText = it.clickableText,
                onButtonClick = it.onButtonClick,
                onClickableTextClick = it.onClickableTextClick,
                enabled = it.dismissOnClickOutside,
                onCardClick = onModalDismiss  // Pass in the modal dismiss action
            )
        }
    }
}

@Composable
fun BaseContentForState(
    connectionState: State<Boolean>,
    toastData: ToastData? = null,
    modalData: ModalData? = null,
    modifier: Modifier = Modifier.padding(top = 50.dp),
    onToastDismiss: () -> Unit = {},
    onModalDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Keying on connectionState rebuilds the lambda only when a different state object is passed.
    // A read-only State fails the cast and is left unchanged.
    val onBannerVisibilityChange = remember(connectionState) {
        { isVisible: Boolean ->
            (connectionState as? MutableState<Boolean>)?.value = isVisible
        }
    }

    BaseContent(
        toastData = toastData,
        modalData = modalData,
        modifier = modifier,
        onToastDismiss = onToastDismiss,
        onModalDismiss = onModalDismiss,
        onBannerVisibilityChange = onBannerVisibilityChange,
        content = content
    )
}

// Custom state holder for banner visibility (remember)
@Composable
fun rememberBannerState(): MutableState<Boolean> {
    // The value starts false and is kept across recompositions.
    return remember { mutableStateOf(false) }
}
