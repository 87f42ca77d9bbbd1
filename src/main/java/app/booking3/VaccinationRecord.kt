/*
 * Holds one vaccination record and flattens it into an Android Parcel, then rebuilds it through
 * CREATOR. writeToParcel and createFromParcel must keep one field order: four strings, a vaccine
 * count, each Vaccine's fields inline, then the state object.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable

class VaccinationRecord(var recordTitle: String,
                        var patientName: String,
                        var dateOfBirth: String,
                        var nhsNumber: String,
                        var vaccines: List<Vaccine>,
                        var vaccinationState: VaccinationState) : Parcelable {

    /**
     * Builds a record with empty strings and no vaccines, keeping only the given state.
     */
    constructor(mVaccinationState: VaccinationState): this("", "", "", "", listOf(), mVaccinationState)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordTitle)
        parcel.writeString(patientName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(nhsNumber)

        // The count comes before the entries so the reader knows how many Vaccine reads to make.
        parcel.writeInt(vaccines.size)
        vaccines.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the concrete class name first, which is how the reader tells
        // Vaccinated from Exempt.
        parcel.writeParcelable(vaccinationState, flags)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaccinationRecord> =
            object : Parcelable.Creator<VaccinationRecord> {
                override fun createFromParcel(parcel: Parcel): VaccinationRecord {
                    val title = parcel.readString() ?: ""
                    val name = parcel.readString() ?: ""
                    val dob = parcel.readString() ?: ""
                    val nhsNumber = parcel.readString() ?: ""
                    val vaccinesLength = parcel.readInt()
                    val arrayList = ArrayList<Vaccine>(vaccinesLength)
                    repeat(vaccinesLength) {
                        arrayList.add(Vaccine.CREATOR.createFromParcel(parcel))
                    }
                    // The class loader lets that subtype's CREATOR be found; a null result makes
                    // the !! throw.
                    val vaccineState = parcel.readParcelable<VaccinationState>(VaccinationRecord::class.java.classLoader)!!
                    return VaccinationRecord(title, name, dob, nhsNumber, arrayList, vaccineState)
                }

                override fun newArray(size: Int): Array<VaccinationRecord?> =
                    arrayOfNulls(size)
            }
    }
}
