/*
 * Describes a reminder's drug by id, dosage and name, and makes it parcelable. writeToParcel emits
 * the three strings in that order, and the Parcel constructor reads them back in the same order.
 * ReminderModel writes and reads it inline, without a class header, so this field order is also
 * part of ReminderModel's parcel layout.
 */
package lorberix

import android.os.Parcel
import android.os.Parcelable

class ReminderDrugModel(
        val id: String = "",
        val dosage: String = "",
        val name: String = ""
) : Parcelable {
    /**
     * Each readString()!! throws if the parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dosage)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LorbeRixDrugModel(id=$id, dosage=$dosage, name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderDrugModel) return false

        if (id != other.id) return false
        if (dosage != other.dosage) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + dosage.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReminderDrugModel> {
        override fun createFromParcel(parcel: Parcel): ReminderDrugModel {
            return ReminderDrugModel(parcel)
        }

        override fun newArray(size: Int): Array<ReminderDrugModel?> {
            return arrayOfNulls(size)
        }
    }
}
