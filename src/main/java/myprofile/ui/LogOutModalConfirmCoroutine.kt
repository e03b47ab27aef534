package myprofile.ui

import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import profile.ProfileEffect

class LogOutModalConfirmCoroutine(private val viewModel: MyProfileViewModel) {

    /**
     * Confirmed: clears the session, cart and cache and signs out (the Cancel event's work).
     */
    suspend operator fun invoke() {
        onUIEventCoroutine(ProfileEffect.Cancel, viewModel)
    }
}
