/*
 * A parcelable holder for a deadline string, an id and two flags, written to the parcel as two
 * strings followed by two 0/1 ints.
 */
package com.rennevo.appointments.model

import android.os.Parcel
import android.os.Parcelable

class BookingDeadline(val deadline:String = "",
                      val guId:String  = "",
                      val isActive: Boolean = false,
                      val isConfirmed: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deadline)
        dest.writeString(guId)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isConfirmed) 1 else 0)
    }

    class BookingDeadlineCreator : Parcelable.Creator<BookingDeadline> {
        override fun createFromParcel(source: Parcel): BookingDeadline {
            // Reads back in write order. The !! holds because both strings are non-null when
            // written, and any non-zero int reads as true.
            return BookingDeadline(source.readString()!!, source.readString()!!, source.readInt() != 0, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BookingDeadline?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDeadline> = BookingDeadlineCreator()
    }
}
