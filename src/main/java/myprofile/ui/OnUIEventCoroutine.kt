package myprofile.ui

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction
import profile.ProfileEffect

/**
 * Branches that launch on viewModelScope return at once, and their work can outlive the caller.
 * The others suspend the caller until getContactInfo and dispatch finish.
 */
suspend fun onUIEventCoroutine(
    event: ProfileEffect,
    viewModel: MyProfileViewModel
) {
    when (event) {
        is ProfileEffect.Resume -> {
            viewModel.viewModelScope.launch {
                deleteAccountModalCoroutine(viewModel)
            }
        }

        is ProfileEffect.Pause -> {
            viewModel.viewModelScope.launch {
                logOutModalCoroutine(viewModel)
            }
        }

        is ProfileEffect.NotificationsActivated -> {
            viewModel.stateHolder.dispatch(ProfileAction.NotificationsActivated)
        }

        is ProfileEffect.NotificationsDeactivated -> {
            viewModel.stateHolder.dispatch(ProfileAction.NotificationsDeactivated)
        }

        is ProfileEffect.Refresh -> {
            // Each web-view branch fetches contact info when the event arrives and takes a
            // different URL field: websiteUrl here, then privacyUrl, termsUrl and supportUrl
            // below.
            val url = viewModel.myProfileRepository.getContactInfo().websiteUrl
            viewModel.stateHolder.dispatch(
                ProfileAction.OpenWebView(url)
            )
        }

        is ProfileEffect.Cancel -> {
            // The persisted cart is emptied and then the in-memory cartItems value, so neither
            // copy survives logout. DismissModal is dispatched before Logout.
            viewModel.viewModelScope.launch {
                viewModel.myProfileRepository.clearUserData()
                viewModel.cartRepository.saveItems(emptyList())
                viewModel.cartRepository.cartItems.value = emptyList()
                viewModel.clearCache()
                viewModel.stateHolder.dispatch(ProfileAction.DismissModal)
                viewModel.stateHolder.dispatch(ProfileAction.Logout)
            }
        }

        is ProfileEffect.Idle -> {
            viewModel.viewModelScope.launch {
                phoneCallModalCoroutine(viewModel)
            }
        }

        is ProfileEffect.Reset -> {
            viewModel.viewModelScope.launch {
                whatsAppModalCoroutine(viewModel)
            }
        }

        is ProfileEffect.Loaded -> {
            val url = viewModel.myProfileRepository.getContactInfo().privacyUrl
            viewModel.stateHolder.dispatch(
                ProfileAction.OpenWebView(url)
            )
        }

        is ProfileEffect.Dismiss -> {
            val url = viewModel.myProfileRepository.getContactInfo().termsUrl
            viewModel.stateHolder.dispatch(
                ProfileAction.OpenWebView(url)
            )
        }

        is ProfileEffect.Loading -> {
            viewModel.stateHolder.dispatch(ProfileAction.GoToStore)
        }

        is ProfileEffect.Retry -> {
            val url = viewModel.myProfileRepository.getContactInfo().supportUrl
            viewModel.stateHolder.dispatch(
                ProfileAction.OpenWebView(url)
            )
        }

        // Unlike Cancel, this branch neither calls clearUserData nor dispatches Logout. It only
        // clears the cart and cache and closes the modal.
        ProfileEffect.Empty -> {
            viewModel.viewModelScope.launch {
                // Account deletion runs in its own coroutine; the local cleanup does not wait for it
                viewModel.viewModelScope.launch {
                    deleteAccountCoroutine(viewModel)
                }
                viewModel.cartRepository.saveItems(emptyList())
                viewModel.cartRepository.cartItems.value = emptyList()
                viewModel.clearCache()
                viewModel.stateHolder.dispatch(ProfileAction.DismissModal)
            }
        }

        is ProfileEffect.Init -> {
            viewModel.stateHolder.dispatch(ProfileAction.DismissModal)
        }
    }
}
