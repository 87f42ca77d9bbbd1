/*
 * Wraps a list of reminders so it can travel in a Parcel. Writing stores the count, then each
 * ReminderModel's fields inline. The Parcel constructor reads the count and rebuilds that many
 * models in the same order. Equality and hash depend only on the list contents.
 */
package lorberix

import android.os.Parcel
import android.os.Parcelable

class LorbeRixDeletedArgument(val reminderEntities: List<ReminderModel>) : Parcelable {
    /**
     * Reads back exactly the count that writeToParcel wrote, so a count of 0 yields an empty list.
     */
    constructor(parcel: Parcel) : this(mutableListOf<ReminderModel>().apply {
        val size = parcel.readInt()
        repeat(size) {
            add(ReminderModel.createFromParcel(parcel))
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reminderEntities.size)
        reminderEntities.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LorbeRixDeletedArgument(reminderEntities=$reminderEntities)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LorbeRixDeletedArgument) return false

        if (reminderEntities != other.reminderEntities) return false

        return true
    }

    override fun hashCode(): Int {
        return reminderEntities.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<LorbeRixDeletedArgument> {
        override fun createFromParcel(parcel: Parcel): LorbeRixDeletedArgument {
            return LorbeRixDeletedArgument(parcel)
        }

        override fun newArray(size: Int): Array<LorbeRixDeletedArgument?> {
            return arrayOfNulls(size)
        }
    }
}
