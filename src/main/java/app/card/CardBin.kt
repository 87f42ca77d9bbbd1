/*
 * Wraps a six-digit card prefix string so it can be compared by value and passed through an
 * Android Parcel. The factory cuts the prefix from a full card number. The Parcelable hooks write
 * the single string, and the nested creator reads it back in the same order.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableItem

class CardBin(val value: String):
        ParcelableItem {
    override fun toString(): String {
        return value
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardBin) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    companion object CardBinFactory {
        // Takes the first six digits; returns null when the card number is shorter
        fun fromCardNumber(cardNumber: String): CardBin? {
            val value = cardNumber.take(6)
            return if (value.length == 6) CardBin(value) else null
        }


        @JvmField val CREATOR: Parcelable.Creator<CardBin> = CardBinCreator()
    }

    class CardBinCreator : Parcelable.Creator<CardBin> {
        override fun createFromParcel(parcel: Parcel): CardBin {
           // writeToParcel always writes the non-null value, so the read-back string is asserted
           // non-null. A null entry would throw here.
           return CardBin(
               parcel.readString()!!
           )

        }

        override fun newArray(size: Int): Array<CardBin?> {
            return arrayOfNulls(size)
        }

    }
}
