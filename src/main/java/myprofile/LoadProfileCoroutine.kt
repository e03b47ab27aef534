package myprofile

import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel

/**
 * Fills the profile state from the session: the signed-in user and the stored push status. A device
 * login's user (Skip) has no email: a guest, not signed in.
 */
fun loadProfileCoroutine(viewModel: MyProfileViewModel) {
    val user = viewModel.myProfileRepository.getUser()
    viewModel.profileState.value = viewModel.profileState.value.copy(
        userData = user,
        isLoged = user?.email != null,
        pushNotificationsStatus = viewModel.myProfileRepository.isPushNotificationsEnabled()
    )
}
