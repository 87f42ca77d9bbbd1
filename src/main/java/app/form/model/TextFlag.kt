/*
 * Parcelable pair of an optional string and a boolean. writeToParcel and createFromParcel must
 * keep the same order: the string first, then the flag as an int.
 */
package app.form.model

import android.os.Parcel
import android.os.Parcelable

class TextFlag(val value: String?, val flag: Boolean): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(value)
            // The boolean is written as 1 or 0; the reader treats any non-zero value as true.
            writeInt(if (flag) 1 else 0)
        }
    }

    class TextFlagCreator : Parcelable.Creator<TextFlag> {
        override fun createFromParcel(parcel: Parcel): TextFlag {
            return TextFlag(
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TextFlag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextFlag> = TextFlagCreator()
    }
}
