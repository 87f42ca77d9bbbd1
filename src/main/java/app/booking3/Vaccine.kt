/*
 * Holds one vaccine's name, provider and issue date as strings, and writes them to a Parcel in
 * that fixed order.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable

class Vaccine(val vaccineName: String = "",
                   val vaccineProvider: String = "",
                   val issuedDate: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaccineName)
        parcel.writeString(vaccineProvider)
        parcel.writeString(issuedDate)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vaccine> =
            object : Parcelable.Creator<Vaccine> {
                // Kotlin evaluates the arguments left to right, so the three reads match the write
                // order; a null string becomes empty.
                override fun createFromParcel(parcel: Parcel): Vaccine =
                    Vaccine(parcel.readString() ?: "", parcel.readString() ?: "",
                        parcel.readString() ?: "")

                override fun newArray(size: Int): Array<Vaccine?> =
                    arrayOfNulls(size)
            }
    }
}
