/*
 * Wraps a card number string so it can travel through an Android Parcel, and makes equality,
 * hashing and string form all follow the wrapped value. writeToParcel writes the single string,
 * and the nested creator reads it back in the same order.
 */
package payments.cards

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper around a card number string.
 */
class CardNumber(val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardNumber) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

    override fun writeToParcel(out: Parcel, nullFlags: Int) {
        out.writeString(value)
    }

    class CardNumberCreator :
        Parcelable.Creator<CardNumber?> {
        override fun createFromParcel(parcel: Parcel): CardNumber? {
            // readString returns null when a null string was written, and the non-null assertion
            // below then throws rather than building a CardNumber.
            val maybeNullSource = parcel.readString()
            return CardNumber(
                value = maybeNullSource!!,
            )
        }

        override fun newArray(size: Int): Array<CardNumber?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardNumber?> =
            CardNumberCreator()
    }
}
