/*
 * Builds a WhatsApp chat link from the repository config's chatNumber, with a prefilled help
 * message that includes clientId and a fixed version. It opens the link, then always dismisses the
 * modal.
 */
package myprofile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.ralvaren.ralvaren.app.feature.myProfile.ui.MyProfileViewModel
import profile.ProfileAction

internal class WhatsAppHelpLauncher(
    private val viewModel: MyProfileViewModel
) {

    suspend fun invokeSuspend() {
        val whatsAppPhoneNumber = viewModel.myProfileRepository.getConfig().chatNumber
        val appConfig = viewModel.myProfileRepository.getConfig()
        val whatsAppId = appConfig.clientId
        val appVersion = "7.2.1"
        val url = "https://wa.me/$whatsAppPhoneNumber?text=${
            Uri.encode("Hello, I would like some help with the Wanderly app.\nSupport ID: [${whatsAppId}] [Android app version: $appVersion ]\n")
        }"
        val i = Intent(Intent.ACTION_VIEW)

        i.data = Uri.parse(url)
        // A new-task flag is needed because the activity is started from appContext rather than
        // from an Activity.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // If no app can open the link, the exception is caught and the modal is still dismissed.
        try {
            // Launch WhatsApp intent
            viewModel.appContext.startActivity(i)
        } catch (ex: ActivityNotFoundException) {
        }

        viewModel.stateHolder.send(ProfileAction.DismissModal)
    }
}
