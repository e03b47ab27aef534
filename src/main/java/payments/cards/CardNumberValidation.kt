/*
 * Holds a card number either as raw input (Unvalidated) or as an already validated value. Because
 * the class is sealed, a when over it can cover both cases without an else branch.
 */
package payments.cards

sealed class CardNumberValidation {
    class Unvalidated(val denormalized: String) : CardNumberValidation() {
        // Digits only, computed once at construction
        val normalized = denormalized.filter { it.isDigit() }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Unvalidated) return false

            // Equality compares only the raw input, so "4242 4242" and "42424242" are unequal even
            // though both normalize to the same digits.
            return (denormalized == other.denormalized)
        }

        override fun toString(): String {
            return "Unvalidated(denormalized=$denormalized)"
        }

        override fun hashCode(): Int {
            return denormalized.hashCode()
        }
    }

    class Validated(val value: String) : CardNumberValidation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            // A Validated never equals an Unvalidated, even when both hold the same digits.
            if (other !is Validated) return false

            return (value == other.value)
        }

        override fun toString(): String {
            return "Validated(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    companion object
}
