/*
 * Describes one appointment slot that a patient can pick, and makes it Parcelable so it can pass
 * between Android components. writeToParcel stores the constructor fields in a fixed order, and
 * BookingSlotCreator rebuilds the slot by reading them back in that same order.
 */
package app.appointment

import android.os.Parcel
import android.os.Parcelable

class BookingSlot(
    val slotId: String?,
    val slotName: String?,
    private val capacity: Int? = 0,
    val available: Boolean?,
    val selectable: Boolean? = false,
    val deliveryMethod: List<DeliveryMethod>,
    val walkIn: Boolean = true,
    private val note: String? = "",
    var confirmed: Boolean = false,
    var duration: Int = 0
) : BookingItem, Parcelable {
    /**
     * Both times start as empty strings and are assigned after construction.
     */
    var startTime = ""
    var endTime = ""

    override fun describeContents() = 0

    /**
     * The nullable capacity, available and selectable each get a 0/1 presence flag before their
     * value; walkIn, confirmed and duration cannot be null and are written directly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.slotId)
        out.writeString(this.slotName)
        if (this.capacity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.capacity)
        }
        if (this.available == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.available) 1 else 0)
        }
        if (this.selectable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.selectable) 1 else 0)
        }
        // Delivery methods are stored as a count followed by each enum name.
        out.writeInt(this.deliveryMethod.size)
        for (method in this.deliveryMethod) {
            out.writeString(method.name)
        }
        out.writeInt(if (this.walkIn) 1 else 0)
        // writeString accepts a null note, so the note needs no presence flag.
        out.writeString(this.note)
        out.writeInt(if (this.confirmed) 1 else 0)
        out.writeInt(this.duration)
    }

    internal class BookingSlotCreator : Parcelable.Creator<BookingSlot> {
        /**
         * Each read mirrors a write in writeToParcel; for example, a slot with capacity null and
         * available true is read as 0, then 1 and 1.
         */
        override fun createFromParcel(parcel: Parcel): BookingSlot {
            val slotId = parcel.readString()
            val slotName = parcel.readString()
            val capacity = if (parcel.readInt() == 0) null else parcel.readInt()
            val available = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val selectable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var deliveryMethodCount = parcel.readInt()
            val deliveryMethods = ArrayList<DeliveryMethod>(deliveryMethodCount)
            var index = 0
            while (index < deliveryMethodCount) {
                // Throws IllegalArgumentException if a stored name is not a DeliveryMethod
                // constant.
                deliveryMethods.add(DeliveryMethod.valueOf(parcel.readString()!!))
                index++
            }
            val walkIn = parcel.readInt() != 0
            val note = parcel.readString()
            val confirmed = parcel.readInt() != 0
            val duration = parcel.readInt()
            return BookingSlot(slotId, slotName, capacity, available, selectable, deliveryMethods, walkIn, note, confirmed, duration)
        }

        override fun newArray(size: Int) = arrayOfNulls<BookingSlot?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingSlot> = BookingSlotCreator()
    }

}
