package app.profile

/**
 * Configuration values: support contacts, legal, store and feedback URLs,
 * and the device and client identifiers.
 */
data class ConfigModel(
    val faqsUrl: String,
    val callNumber: String,
    val chatNumber: String,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String,
    val storeUrl: String,
    val feedbackUrl: String,
    val deviceId: String,
    val clientId: Int
)
