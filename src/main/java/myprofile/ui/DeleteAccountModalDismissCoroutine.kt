/*
 * Closes the open modal by sending DismissModal to the state holder, and the account is left
 * untouched.
 */
package myprofile.ui

import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import profile.ProfileAction

class DeleteAccountModalDismissCoroutine(private val viewModel: MyProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.stateHolder.send(ProfileAction.DismissModal)
    }
}
