/*
 * A Parcelable latitude and longitude pair in which either value may be null. writeToParcel and
 * CREATOR must keep the same order, latitude before longitude.
 */
package app.appointment

import android.os.Parcel
import android.os.Parcelable

class LocationCoordinates(
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each coordinate is preceded by a 0/1 flag so that null survives the round trip. For
        // example, (51.5, null) is written as 1, 51.5, 0.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationCoordinates> {
        override fun createFromParcel(parcel: Parcel): LocationCoordinates {
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            return LocationCoordinates(latitude, longitude)
        }

        override fun newArray(size: Int): Array<LocationCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}
