/*
 * Carries support contacts and legal or store links for the app, all as plain strings. Every field
 * is nullable and defaults to null, so any of them may be absent.
 */
package com.ralvaren.ralvaren.app.feature.splash.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Annotated for both kotlinx.serialization and Gson. Each Gson key equals its property name, so
 * both libraries read the same JSON field names.
 */
@Serializable
data class AppInfo(
    @SerializedName("frequentlyQuestionsUrl")
    val frequentlyQuestionsUrl: String? = null,
    @SerializedName("whatsAppTelephone")
    val whatsAppTelephone: String? = null,
    @SerializedName("customerServiceTelephone")
    val customerServiceTelephone: String? = null,
    @SerializedName("chatUrl")
    val chatUrl: String? = null,
    @SerializedName("termsAndConditionsUrl")
    val termsAndConditionsUrl: String? = null,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String? = null,
    @SerializedName("sendFeedbackUrl")
    val sendFeedbackUrl: String? = null,
    @SerializedName("aboutUs")
    val aboutUs: String? = null,
    @SerializedName("storeUrl")
    val storeUrl: String? = null
)
