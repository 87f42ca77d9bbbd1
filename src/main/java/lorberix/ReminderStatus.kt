/*
 * Models a reminder's status as one of two parcelable singletons, each with a label. Writing
 * stores a single int. Reading through each object's CREATOR consumes that int and returns the
 * existing object, so identity equality still holds after a round trip.
 */
package lorberix

import android.os.Parcel
import android.os.Parcelable

sealed class ReminderStatus : Parcelable {
    abstract val label: String
    object ActiveStatus : ReminderStatus() {
        override val label: String = "Active"

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveStatus> = object : Parcelable.Creator<ActiveStatus> {
            override fun createFromParcel(parcel: Parcel): ActiveStatus {
                // The int must be consumed so that later fields in the parcel are read from the
                // right position.
                parcel.readInt()
                return ActiveStatus
            }

            override fun newArray(size: Int): Array<ActiveStatus?> {
                return arrayOfNulls(size)
            }
        }

        // Stateless singleton: the int is only a marker that is read back and ignored
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    object InactiveStatus : ReminderStatus() {
        override val label: String = "Inactive"

        @JvmField
        val CREATOR: Parcelable.Creator<InactiveStatus> = object : Parcelable.Creator<InactiveStatus> {
            override fun createFromParcel(parcel: Parcel): InactiveStatus {
                parcel.readInt()
                return InactiveStatus
            }

            override fun newArray(size: Int): Array<InactiveStatus?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
