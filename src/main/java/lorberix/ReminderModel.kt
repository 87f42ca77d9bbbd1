/*
 * Represents one reminder for a drug, with a mutable status. It is written to a Parcel as
 * reminderId, then the inline drug fields, then the status as a self-describing parcelable, then
 * the deleted flag as an int. The Parcel constructor reads the same sequence, so both methods must
 * change together. equals and hashCode cover all four fields, including the mutable status.
 */
package lorberix

import android.os.Parcel
import android.os.Parcelable

class ReminderModel(
        val reminderId: String = "",
        val reminderDrugModel: ReminderDrugModel = ReminderDrugModel(),
        var status: ReminderStatus = ReminderStatus.ActiveStatus,
        val isMedicationDeleted: Boolean = false
) : Parcelable {

    /**
     * readParcelable resolves the concrete ReminderStatus from the class name that writeParcelable
     * stored. It then calls that object's CREATOR, which returns the existing singleton. A null
     * result throws at the !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ReminderDrugModel.createFromParcel(parcel),
            parcel.readParcelable<ReminderStatus>(ReminderModel::class.java.classLoader)!!,
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reminderId)
        reminderDrugModel.writeToParcel(parcel, flags)
        parcel.writeParcelable(status, flags)
        // The Boolean travels as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isMedicationDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LorbeRixModel(reminderId=$reminderId, reminderDrugModel=$reminderDrugModel, status=$status, isMedicationDeleted=$isMedicationDeleted)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderModel) return false

        if (reminderId != other.reminderId) return false
        if (reminderDrugModel != other.reminderDrugModel) return false
        if (status != other.status) return false
        if (isMedicationDeleted != other.isMedicationDeleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reminderId.hashCode()
        result = 31 * result + reminderDrugModel.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isMedicationDeleted.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReminderModel> {
        override fun createFromParcel(parcel: Parcel): ReminderModel {
            return ReminderModel(parcel)
        }

        override fun newArray(size: Int): Array<ReminderModel?> {
            return arrayOfNulls(size)
        }
    }
}
