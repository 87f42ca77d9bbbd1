/*
 * Carries a promotional card's text, image addresses, sort order and featured flag, and flattens
 * it into an Android Parcel and back so it can pass between components. writeToParcel and
 * PromoCardCreator must handle the eight fields in the same order and with the same types, or
 * every read after the first mismatch goes out of step.
 */
package app.imagerow

import android.os.Parcel
import android.os.Parcelable

class PromoCard(
    private val title: String,
    private val imageUrl: String,
    val header: String,
    val description: String,
    private val sortOrder: Int,
    val featured: Boolean,
    val shortTitle: String,
    val mobileImageUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(header)
        out.writeString(description)
        out.writeInt(sortOrder)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (featured) 1 else 0)
        out.writeString(shortTitle)
        out.writeString(mobileImageUrl)
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR, and JvmField exposes the companion
         * property as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCard> = PromoCardCreator()
    }

    class PromoCardCreator : Parcelable.Creator<PromoCard> {
        override fun createFromParcel(parcel: Parcel): PromoCard {
            return PromoCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromoCard?> {
            return arrayOfNulls(size)
        }
    }
}
