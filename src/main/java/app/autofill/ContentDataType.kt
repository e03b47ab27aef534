/*
 * Value type wrapping one integer data-type code, with equality, hashing and string form all
 * derived from that integer.
 */
package app.autofill

class ContentDataType private constructor(val dataType: Int) {
    override fun equals(other: Any?, ): Boolean {
        return other is ContentDataType &&
                this.dataType == other.dataType
    }

    override fun hashCode(): Int {
        return Integer.hashCode(dataType)
    }

    override fun toString(): String {
        return "ContentDataType(dataType=$dataType)"
    }

    companion object {
        @JvmField
        val VERSION: Int = 1
    }
}
