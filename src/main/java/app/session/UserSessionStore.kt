/*
 * Wraps EncryptedPrefs with named accessors for session data: device id, token and client id, the
 * user and app config as JSON, and push and rating flags. Each getter reads the fixed key its
 * setter writes and falls back to the store's empty defaults. The app config is decoded again on
 * every URL or phone getter.
 */
package app.session

import android.util.Log
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import com.ralvaren.ralvaren.app.feature.splash.domain.AppInfo

class UserSessionStore(
    private val store: EncryptedPrefs
) {
    /**
     * This exposes the underlying store for keys not covered here.
     */
    val preferences get() = store

    companion object {
    }

    fun getDeviceId(): String = store.getString("device_id")
    fun saveDeviceId(deviceId: String) = store.setString("device_id", deviceId)

    /** The backend's language id: 1 Spanish, 2 English (the default). */
    fun getLanguageId(): Int = if (java.util.Locale.getDefault().language == "es") 1 else 2

    /**
     * The user is encoded with the default Json, and getUser decodes with ignoreUnknownKeys so
     * that extra fields are tolerated.
     */
    fun saveUser(user: User) = store.setString("user_data", Json.encodeToString(User.serializer(), user))

    /** Stores the config's URLs and numbers; null removes them. */
    fun saveAppInfo(appInfo: AppInfo?) =
        store.setString("app_info", appInfo?.let { Json.encodeToString(AppInfo.serializer(), it) } ?: "")

    /**
     * An empty entry means no saved config, so this returns null and the URL and phone getters
     * return "". Decoding errors are not caught here.
     */
    private fun appInfo(): AppInfo? = store.getString("app_info").takeIf { it.isNotEmpty() }
        ?.let { Json.decodeFromString(AppInfo.serializer(), it) }

    fun getFaqUrl(): String = appInfo()?.frequentlyQuestionsUrl.orEmpty()
    fun getWhatsAppNumber(): String = appInfo()?.whatsAppTelephone.orEmpty()
    fun getCallNumber(): String = appInfo()?.customerServiceTelephone.orEmpty()
    fun getTermsAndConditionsUrl(): String = appInfo()?.termsAndConditionsUrl.orEmpty()
    fun getPrivacyPolicyUrl(): String = appInfo()?.privacyPolicy.orEmpty()
    fun getStoreUrl(): String = appInfo()?.storeUrl.orEmpty()
    fun getFeedbackUrl(): String = appInfo()?.sendFeedbackUrl.orEmpty()

    /**
     * This returns 0 when nothing has been saved or after clearCredentials.
     */
    fun getClientId(): Int = store.getInt("client_id")
    fun getUserPushNotificationStatus(): Boolean = store.getBoolean("PUSH_NOTIFICATIONS_STATUS")

    /** Signs out: the token, user and client id go; the device id and config stay. */
    fun clearCredentials() {
        // The keys are overwritten with empty values rather than removed, so the getters
        // afterwards read "" and 0, the same as never saved.
        store.setString("security_token", "")
        store.setString("user_data", "")
        store.setInt("client_id", 0)
    }

    fun isRatePending(): Boolean = store.getBoolean("rate_pending")
    fun setRatePending(value: Boolean) = store.setBoolean("rate_pending", value)
    fun getNegativeRateCount(): Int = store.getInt("negative_rate_count")
    fun setNegativeRateCount(value: Int) = store.setInt("negative_rate_count", value)
    fun getShowRateOnExplore(): Boolean = store.getBoolean("show_rate_on_explore")
    fun setShowRateOnExplore(value: Boolean) = store.setBoolean("show_rate_on_explore", value)
    fun getSecurityToken(): String = store.getString("security_token")
    /**
     * The client id and token are saved together, and a null token is stored as "".
     */
    fun saveSecurityToken(clientId: Int, securityToken: String?) {
        store.setInt("client_id", clientId)
        store.setString("security_token", securityToken.orEmpty())
    }
    fun getUser(): User? {
        val userData = store.getString("user_data")
        var user: User? = null
        try{
            // Only the length of the stored data is logged, not its contents.
            Log.e("fromJsonString", "decoding stored user, length ${userData.length}")
            user = Json {
                ignoreUnknownKeys = true
            }.decodeFromString<User?>(userData)
        } catch (u: Exception) {
            Log.e("fromJsonString", u.message.toString())
            u.printStackTrace()
        }
        return user
    }

}
