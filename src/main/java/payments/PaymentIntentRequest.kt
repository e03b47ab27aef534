package payments

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** The amount is in the currency's minor unit (cents). */
@Serializable
data class PaymentIntentRequest(
    @SerializedName("amount") val amount: Int,
    @SerializedName("currency") val currency: String
)
