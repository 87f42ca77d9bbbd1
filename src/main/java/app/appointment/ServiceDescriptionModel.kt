/*
 * Describes a service by id, name, description, link and category, all as nullable strings, and
 * passes it through a Parcel.
 */
package app.appointment

import android.os.Parcel
import android.os.Parcelable

data class RenriZaServiceDescriptionModel(
    val serviceId: String?,
    val serviceName: String?,
    val description: String?,
    val piLink: String?,
    val categoryId: String?,
    val categoryName: String?
) : Parcelable {
    /**
     * Reads six strings in the declared field order, matching writeToParcel, and any of them may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Changing this order, or adding a field, needs the same change in the parcel constructor, or
     * values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(serviceId)
            writeString(serviceName)
            writeString(description)
            writeString(piLink)
            writeString(categoryId)
            writeString(categoryName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenriZaServiceDescriptionModel> {
        override fun createFromParcel(parcel: Parcel): RenriZaServiceDescriptionModel {
            return RenriZaServiceDescriptionModel(parcel)
        }

        override fun newArray(size: Int): Array<RenriZaServiceDescriptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
