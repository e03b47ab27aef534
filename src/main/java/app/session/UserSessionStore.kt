package app.session

import android.util.Log
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class UserSessionStore(
    private val store: EncryptedPrefs
) {
    companion object {
    }

    fun getDeviceId(): String = store.getString("device_id")
    fun getSecurityToken(): String = store.getString("security_token")
    /**
     * Returns null when the stored JSON fails to decode; the error is logged, not thrown.
     */
    fun getUser(): User? {
        val userData = store.getString("user_data")
        var user: User? = null
        try{
            Log.e("fromJsonString", userData)
            user = Json {
                // Unknown fields in the stored JSON are skipped rather than failing the decode.
                ignoreUnknownKeys = true
            }.decodeFromString<User?>(userData)
        } catch (u: Exception) {
            Log.e("fromJsonString", u.message.toString())
            u.printStackTrace()
        }
        return user
    }

}
