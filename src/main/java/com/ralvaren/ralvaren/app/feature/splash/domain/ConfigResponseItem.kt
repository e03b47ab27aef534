/*
 * Holds one JSON configuration entry, nesting app and version details beside two plain strings.
 */
package com.ralvaren.ralvaren.app.feature.splash.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode entries that omit any key.
 */
@Serializable
data class ConfigResponseItem(
    @SerializedName("appInfo")
    val appInfo: AppInfo? = null,
    @SerializedName("transcode")
    val transcode: String? = null,
    @SerializedName("versionMessage")
    val versionMessage: VersionMessage? = null,
    @SerializedName("warningMessage")
    val warningMessage: String? = null
)
