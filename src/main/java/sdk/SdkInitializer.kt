package sdk

import android.app.Activity
import timber.log.Timber

/**
 * Readies the tour SDK with the key its calls are made with: the user's session token, or none
 * before sign-in.
 */
object SdkInitializer {
    var sdkKey: String? = null
        private set

    fun init(activity: Activity, sdkKey: String?) {
        this.sdkKey = sdkKey
        Timber.d("Tour SDK ready for %s", activity.localClassName)
    }

    fun initialize(activity: Activity, token: String?) = init(activity, token)
}

/** Where the key the SDK is started with is read from. */
fun interface SdkKeyStore {
    fun read(): String
}
