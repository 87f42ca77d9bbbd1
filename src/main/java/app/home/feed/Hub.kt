/*
 * Carries a hub name and version through a Parcel, written and read back as two strings in the
 * same order.
 */
package app.home.feed

import android.os.Parcel
import android.os.Parcelable

class Hub(val hubName: String, val hubVersion: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hubName)
        out.writeString(hubVersion)
    }

    class HubCreator : Parcelable.Creator<Hub> {
        override fun createFromParcel(parcel: Parcel): Hub {
            // Reads in writeToParcel's order, name then version; !! throws if either string is
            // null.
            return Hub(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Hub?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hub> = HubCreator()
    }
}
