/*
 * Defines the two vaccination states, Vaccinated and Exempt, each as its own Parcelable subclass
 * with its own CREATOR. Neither carries data: each writes a single int and its reader consumes
 * that int, so the parcel position stays in step for whatever is read next.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable

sealed class VaccinationState : Parcelable {

    class Vaccinated() : VaccinationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value is only a placeholder; when written through writeParcelable, as
            // VaccinationRecord does, the subtype is identified by the stored class name and not
            // by this number.
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Vaccinated> =
                object : Parcelable.Creator<Vaccinated> {
                    override fun createFromParcel(parcel: Parcel): Vaccinated {
                        // Discards the placeholder int written by writeToParcel.
                        parcel.readInt()
                        return Vaccinated()
                    }

                    override fun newArray(size: Int): Array<Vaccinated?> =
                        arrayOfNulls(size)
                }
        }
    }

    class Exempt() : VaccinationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Exempt> =
                object : Parcelable.Creator<Exempt> {
                    override fun createFromParcel(parcel: Parcel): Exempt {
                        parcel.readInt()
                        return Exempt()
                    }

                    override fun newArray(size: Int): Array<Exempt?> =
                        arrayOfNulls(size)
                }
        }
    }
}
