/*
 * Holds six optional contact fields and makes them Parcelable for passing between Android
 * components. writeToParcel writes the fields in a fixed order and ContactDetailsCreator reads
 * them back in that same order into the constructor. Every field may be null, since writeString
 * and readString carry null through.
 */
package app.model.contact

import android.os.Parcel
import android.os.Parcelable

class ContactDetails constructor(
        val title: String?,
        var firstName : String?,
        val lastName: String?,
        val email: String?,
        val phone: String?,
        val address: String?): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContactDetails> = ContactDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the constructor arguments in createFromParcel; swapping two writes
     * would swap those fields on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(address)
    }

    class ContactDetailsCreator : Parcelable.Creator<ContactDetails> {
        override fun createFromParcel(parcel: Parcel): ContactDetails {
            return ContactDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an empty slot array that the framework fills in.
         */
        override fun newArray(size: Int): Array<ContactDetails?> {
            return arrayOfNulls(size)
        }
    }
}
