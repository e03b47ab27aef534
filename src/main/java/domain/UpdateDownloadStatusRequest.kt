package domain

import com.google.gson.annotations.SerializedName

/** One download status report: the status code, its message and the device it comes from. */
data class UpdateDownloadStatusRequest(
    @SerializedName("status_id") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("device_model") val deviceModel: String
)
