package com.ralvaren.ralvaren.app.feature.splash.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** Asks for an update when the installed app is older than minVersion. */
@Serializable
data class VersionMessage(
    @SerializedName("minVersion")
    val minVersion: String? = null,
    @SerializedName("latestVersion")
    val latestVersion: String? = null,
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("buttons")
    val buttons: List<Buttons>? = null
)
