/*
 * A parcelable holder for a service's selection state: two ids, three flags, a type string and an
 * optional reference. All fields are var, so callers can change a selection after creating it. The
 * parcel form has strings and 0/1 ints in a fixed order that ServiceSelectionCreator reads back by
 * position.
 */
package com.rennevo.appointments.model

import android.os.Parcel
import android.os.Parcelable

class ServiceSelection(var serviceId:String = "",
                       var categoryId:String  = "",
                       var isSelected: Boolean = false,
                       var isEnabled: Boolean = false,
                       var gpType: String = "",
                       var isConfirmed: Boolean = false,
                       var reference: String? = "") : Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    /**
     * The write order is serviceId, categoryId, isSelected, isEnabled, gpType, isConfirmed,
     * reference. The creator must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(categoryId)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(gpType)
        dest.writeInt(if (isConfirmed) 1 else 0)
        dest.writeString(reference)
    }

    class ServiceSelectionCreator : Parcelable.Creator<ServiceSelection> {
        override fun createFromParcel(source: Parcel): ServiceSelection {
            // The three non-null strings are unwrapped with !!. Only reference is read as
            // nullable, matching its String? type. Any non-zero int reads as true.
            return ServiceSelection(source.readString()!!, source.readString()!!, source.readInt() != 0, source
                    .readInt() != 0, source.readString()!!, source.readInt() != 0, source
                    .readString())
        }

        override fun newArray(size: Int): Array<ServiceSelection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceSelection> = ServiceSelectionCreator()
    }
}
