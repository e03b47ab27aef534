/*
 * Models one button's color, link, label and text color decoded from JSON, using the same keys for
 * Gson and kotlinx.serialization.
 */
package com.ralvaren.ralvaren.app.feature.splash.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Buttons(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null
)
