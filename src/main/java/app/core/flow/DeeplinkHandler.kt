/*
 * Singleton that keeps the activity reference, an optional notification permission handler and a
 * deeplink flag that callers set through setIsFromDeeplink.
 */
package app.core.flow

import timber.log.Timber

import com.ralvaren.ralvaren.app.core.MainActivity
import profile.MyProfileRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeeplinkHandler @Inject constructor(private val myProfileRepository: MyProfileRepository) {
    /**
     * Lateinit, so reading it before assignment throws.
     */
    lateinit var activity: MainActivity
    private var isFromDeeplink = false
    var notificationHandler: NotificationPermissionHandler? = null

    fun setIsFromDeeplink(value: Boolean) {
        Timber.d("Setting isFromDeeplink: $value")
        isFromDeeplink = value
    }

}
