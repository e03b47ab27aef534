package myprofile.ui

import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import profile.ProfileEffect

class DeleteAccountModalConfirmCoroutine(private val viewModel: MyProfileViewModel) {

    /**
     * Confirmed: deletes the account and clears the cart and cache (the Empty event's work).
     */
    suspend operator fun invoke() {
        onUIEventCoroutine(ProfileEffect.Empty, viewModel)
    }
}
