/*
 * An error payload of code and message that Gson or kotlinx.serialization can decode, where the
 * JSON key "msg" fills message, and that can also be passed in a Parcel.
 */
package com.ralvaren.ralvaren.app.core.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("msg") var message: String,
) : Parcelable {

    /**
     * Writes code before message, and createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(code)
            writeString(message)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorResponse> {
            // Reads the int first and the string second, matching the write order above.
            override fun createFromParcel(parcel: Parcel) = ErrorResponse(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int): Array<ErrorResponse?> = arrayOfNulls(size)
        }
    }
}
