/*
 * Request body holding a push token, serialized under the key "token" by Gson and by kotlinx.
 */
package app.push

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PushSubscriptionRequest(
    @SerializedName("token") val token: String?
)
