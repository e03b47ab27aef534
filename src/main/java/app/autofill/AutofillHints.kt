/*
 * Wraps a set of autofill field-name strings and offers ready-made instances for common login,
 * address, card, name, phone and birth-date fields. Outside code gets an instance either from a
 * companion constant or from the public one-name constructor, so every instance holds exactly one
 * name. The class overrides neither equals nor hashCode, so two instances built from the same name
 * compare by identity, not by their sets.
 */
package app.autofill

/**
 * Private so callers cannot pass an arbitrary set; the only way in is the one-name constructor,
 * which wraps its argument with setOf.
 */
class AutofillHints private constructor(
    @JvmField val fieldNames: Set<String>,
) {
    constructor(fieldName: String) : this(
        setOf(fieldName)
    )

    companion object {
        // Each constant is built once when the companion is initialised and then shared; @JvmField
        // exposes it to Java as a plain static field with no getter.
        @JvmField  val USERNAME = AutofillHints("username")
        @JvmField val PASSWORD = AutofillHints("password")
        @JvmField val EMAIL_ADDRESS = AutofillHints("emailAddress")
        @JvmField val NEW_USERNAME = AutofillHints("newUsername")
        @JvmField val NEW_PASSWORD = AutofillHints("newPassword")
        @JvmField val POSTAL_ADDRESS = AutofillHints("postalAddress")
        @JvmField val POSTAL_CODE = AutofillHints("postalCode")
        @JvmField val CREDIT_CARD_NUMBER = AutofillHints("creditCardNumber")
        @JvmField val CREDIT_CARD_SECURITY_CODE = AutofillHints("creditCardSecurityCode")
        @JvmField val CREDIT_CARD_EXPIRATION_DATE = AutofillHints("creditCardExpirationDate")
        @JvmField val CREDIT_CARD_EXPIRATION_MONTH = AutofillHints("creditCardExpirationMonth")
        @JvmField val CREDIT_CARD_EXPIRATION_YEAR = AutofillHints("creditCardExpirationYear")
        @JvmField val CREDIT_CARD_EXPIRATION_DAY = AutofillHints("creditCardExpirationDay")
        @JvmField val ADDRESS_COUNTRY = AutofillHints("addressCountry")
        @JvmField val ADDRESS_REGION = AutofillHints("addressRegion")
        @JvmField val ADDRESS_LOCALITY = AutofillHints("addressLocality")
        @JvmField val STREET_ADDRESS = AutofillHints("streetAddress")
        @JvmField val EXTENDED_ADDRESS = AutofillHints("extendedAddress")
        @JvmField val EXTENDED_POSTAL_CODE = AutofillHints("extendedPostalCode")
        @JvmField val PERSON_NAME = AutofillHints("personName")
        @JvmField val PERSON_GIVEN_NAME = AutofillHints("personGivenName")
        @JvmField val PERSON_FAMILY_NAME = AutofillHints("personFamilyName")
        @JvmField val PERSON_MIDDLE_NAME = AutofillHints("personMiddleName")
        @JvmField val PERSON_MIDDLE_INITIAL = AutofillHints("personMiddleInitial")
        @JvmField val PERSON_NAME_PREFIX = AutofillHints("personNamePrefix")
        @JvmField val PERSON_NAME_SUFFIX = AutofillHints("personNameSuffix")
        @JvmField val PHONE_NUMBER = AutofillHints("phoneNumber")
        @JvmField val PHONE_NUMBER_DEVICE = AutofillHints("phoneNumberDevice")
        @JvmField val PHONE_COUNTRY_CODE = AutofillHints("phoneCountryCode")
        @JvmField val PHONE_NATIONAL = AutofillHints("phoneNational")
        @JvmField val GENDER = AutofillHints("gender")
        @JvmField val BIRTH_DATE_FULL = AutofillHints("birthDateFull")
        @JvmField val BIRTH_DATE_DAY = AutofillHints("birthDateDay")
        @JvmField val BIRTH_DATE_MONTH = AutofillHints("birthDateMonth")
        @JvmField val BIRTH_DATE_YEAR = AutofillHints("birthDateYear")
        @JvmField val SMS_OTP_CODE = AutofillHints("smsOTPCode")
    }
}
