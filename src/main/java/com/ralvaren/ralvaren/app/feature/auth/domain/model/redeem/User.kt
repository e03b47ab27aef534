/*
 * Describes the user in a redeem reply, mapping snake_case JSON keys such as user_id to camelCase
 * properties through Gson's SerializedName.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so Gson leaves a property null when its key is absent or null, and
 * readers must null-check it.
 */
@Parcelize
@Serializable
data class User(
    @SerializedName("email")
    val email: String?,
    @SerializedName("security_token")
    val securityToken: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("stories_favorited")
    val storiesFavorited: Int?,
    @SerializedName("stories_read")
    val storiesRead: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("user_role_id")
    val userRoleId: Int?
) : Parcelable
