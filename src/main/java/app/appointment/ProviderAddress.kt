/*
 * Parcelable pair of an online-provider flag and a nullable address.
 */
package app.appointment

import android.os.Parcel
import android.os.Parcelable

data class ProviderAddress(val isOnlineProvider: Boolean, val address: String?):Parcelable {
    /**
     * Reads the flag and then the address, in the order writeToParcel writes them. Any nonzero int
     * reads as true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0,parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and a null address is written and read back as null.
        parcel.writeInt(if (isOnlineProvider) 1 else 0)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderAddress> {
        override fun createFromParcel(parcel: Parcel): ProviderAddress {
            return ProviderAddress(parcel)
        }

        override fun newArray(size: Int): Array<ProviderAddress?> {
            return arrayOfNulls(size)
        }
    }
}
