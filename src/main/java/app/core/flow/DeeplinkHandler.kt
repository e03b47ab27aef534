package app.core.flow

import com.ralvaren.ralvaren.app.core.MainActivity
import profile.MyProfileRepository

class DeeplinkHandler(private val myProfileRepository: MyProfileRepository) {
    /**
     * Must be assigned before anything reads it; reading a lateinit property early throws.
     */
    lateinit var activity: MainActivity
    private var isFromDeeplink = false
    var notificationHandler: NotificationPromptManager? = null

    fun setIsFromDeeplink(value: Boolean) {
        Qf.a_2.a.a("Setting isFromDeeplink: $value")
        isFromDeeplink = value
    }

}
