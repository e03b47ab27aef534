/*
 * Routes each ProfileEffect to work on MyProfileViewModel. Some branches send a ProfileAction to
 * stateHolder directly from the caller's coroutine. Others launch a coroutine in viewModelScope to
 * show a modal or clear session and cart data. The web-view branches read a URL from the
 * repository config before sending. A caller awaiting this function does not wait for the launched
 * branches; it only waits on the direct config reads and sends.
 */
package myprofile.ui

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import kotlinx.coroutines.launch
import profile.ProfileAction
import profile.ProfileEffect

suspend fun onUIEventCoroutine(
    event: ProfileEffect,
    viewModel: MyProfileViewModel
) {
    // Effects with no branch below fall to else and are ignored. Empty is matched by equality
    // instead of with is.
    when (event) {
        is ProfileEffect.DeleteAccount -> {
            viewModel.viewModelScope.launch {
                // The helper is built and invoked in one expression; the log-out and
                // account-deletion branches use the same pattern.
                DeleteAccountModalCoroutine(viewModel)()
            }
        }

        is ProfileEffect.SignOut -> {
            viewModel.viewModelScope.launch {
                LogOutModalCoroutine(viewModel)()
            }
        }

        is ProfileEffect.NotificationsActivated -> {
            viewModel.stateHolder.send(ProfileAction.NotificationsActivated)
        }

        is ProfileEffect.NotificationsDeactivated -> {
            viewModel.stateHolder.send(ProfileAction.NotificationsDeactivated)
        }

        is ProfileEffect.Refresh -> {
            // Each web-view branch reads the config when the event arrives and takes a
            // different URL field: faqsUrl here, then termsAndConditionsUrl, privacyPolicyUrl and
            // feedbackUrl below.
            val url = viewModel.myProfileRepository.getConfig().faqsUrl
            viewModel.stateHolder.send(
                ProfileAction.OpenWebView(url)
            )
        }

        is ProfileEffect.Cancel -> {
            // The steps run in sequence: session, stored cart, in-memory cart and cache are
            // cleared before DismissModal and Logout are sent, so the logout action always comes
            // after the cleanup.
            viewModel.viewModelScope.launch {
                viewModel.myProfileRepository.clearSession()
                viewModel.cartRepository.saveItems(emptyList())
                // saveItems handles the stored list, and this assignment also resets the value
                // held by cartItems.
                viewModel.cartRepository.cartItems.value = emptyList()
                viewModel.clearCache()
                viewModel.stateHolder.send(ProfileAction.DismissModal)
                viewModel.stateHolder.send(ProfileAction.Logout)
            }
        }

        is ProfileEffect.Idle -> {
            viewModel.viewModelScope.launch {
                // Idle only brings up the phone-call modal; dialing happens later, in that modal's
                // button callback.
                phoneCallModalCoroutine(viewModel)
            }
        }

        is ProfileEffect.Reset -> {
            viewModel.viewModelScope.launch {
                whatsAppModal(viewModel)
            }
        }

        is ProfileEffect.Loaded -> {
            val url = viewModel.myProfileRepository.getConfig().termsAndConditionsUrl
            viewModel.stateHolder.send(
                ProfileAction.OpenWebView(url)
            )
        }

        is ProfileEffect.Dismiss -> {
            val url = viewModel.myProfileRepository.getConfig().privacyPolicyUrl
            viewModel.stateHolder.send(
                ProfileAction.OpenWebView(url)
            )
        }

        is ProfileEffect.Loading -> {
            viewModel.stateHolder.send(ProfileAction.GoToStore)
        }

        is ProfileEffect.Retry -> {
            val url = viewModel.myProfileRepository.getConfig().feedbackUrl
            viewModel.stateHolder.send(
                ProfileAction.OpenWebView(url)
            )
        }

        // Unlike Cancel, this branch neither calls clearSession nor dispatches Logout. It only
        // clears the cart and cache and closes the modal.
        ProfileEffect.Empty -> {
            viewModel.viewModelScope.launch {
                // Account deletion runs in its own coroutine; the local cleanup does not wait for it
                viewModel.viewModelScope.launch {
                    DeleteAccountCoroutine(viewModel)()
                }
                viewModel.cartRepository.saveItems(emptyList())
                viewModel.cartRepository.cartItems.value = emptyList()
                viewModel.clearCache()
                viewModel.stateHolder.send(ProfileAction.DismissModal)
            }
        }

        is ProfileEffect.Init -> {
            // Init only closes the current modal and clears nothing.
            viewModel.stateHolder.send(ProfileAction.DismissModal)
        }

        else -> Unit
    }
}
