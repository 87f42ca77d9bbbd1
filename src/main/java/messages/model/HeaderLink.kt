/*
 * Carries a position, header text and link id across an Android Parcel. writeToParcel and CREATOR
 * work as a pair and must keep the same field order.
 */
package messages.model

import android.os.Parcel
import android.os.Parcelable

class HeaderLink : Parcelable {
    val position: Int
    val headerText: String
    val linkId: String

    constructor(position: Int, headerText: String, linkId: String) {
        this.position = position
        this.headerText = headerText
        this.linkId = linkId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the int first, then the two strings. createFromParcel reads them back in this exact
     * order, so reordering either side mixes up the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeString(headerText)
        out.writeString(linkId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderLink> = object : Parcelable.Creator<HeaderLink> {
            override fun createFromParcel(parcel: Parcel): HeaderLink {
                // The !! makes unparceling throw if either string comes back null.
                return HeaderLink(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HeaderLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
