/*
 * Summarises a service provider and its bookable slots as a Parcelable. writeToParcel writes each
 * field in turn, using 0/1 flags for the nullable rank and slot list. CREATOR reads them back in
 * exactly that order, so both must change together.
 */
package app.appointment

import android.os.Parcel
import android.os.Parcelable

class ServiceProviderSummary(
        val providerId: String?,
        val providerName: String?,
        val isVideoEnabled: Boolean,
        val rank: Int?,
        val address: String?,
        val options: List<BookingSlot>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeString(providerName)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isVideoEnabled) 1 else 0)
        if (rank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rank)
        }
        out.writeString(address)
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            // Each slot writes itself directly into this parcel rather than through
            // writeParcelable, so no class name is stored. The reader must therefore call
            // BookingSlot.CREATOR once for each slot, as it does below.
            for (bookingSlot in options) {
                bookingSlot.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceProviderSummary> {
        override fun createFromParcel(parcel: Parcel): ServiceProviderSummary {
            val providerId = parcel.readString()
            val providerName = parcel.readString()
            val isVideoEnabled = parcel.readInt() != 0
            val rank = if (parcel.readInt() == 0) null else parcel.readInt()
            val address = parcel.readString()
            val options = if (parcel.readInt() == 0)
                null
            else {
                // size is the count written before the slots. An empty list round-trips as an
                // empty list, while a null list was flagged 0 and comes back as null.
                val size = parcel.readInt()
                val options = ArrayList<BookingSlot>(size)
                for (i in 0 until size) {
                    val bookingSlot = BookingSlot.CREATOR.createFromParcel(parcel)
                    options.add(bookingSlot)
                }
                options
            }
            return ServiceProviderSummary(providerId, providerName, isVideoEnabled, rank, address, options)
        }

        override fun newArray(size: Int): Array<ServiceProviderSummary?> {
            return arrayOfNulls(size)
        }
    }
}
