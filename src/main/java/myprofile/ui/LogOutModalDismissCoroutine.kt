/*
 * Closes the open modal by sending DismissModal to the state holder, with no other state change.
 */
package myprofile.ui

import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import profile.ProfileAction

class LogOutModalDismissCoroutine(private val viewModel: MyProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.stateHolder.send(ProfileAction.DismissModal)
    }
}
