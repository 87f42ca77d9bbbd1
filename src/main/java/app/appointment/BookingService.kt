/*
 * Holds one bookable service and lets it pass between Android components as a Parcelable.
 * Constructor values feed public properties, and some of those can only be reassigned inside the
 * class. Derived getters classify the provider source and choose a pricing type from it.
 * writeToParcel flattens every field in a fixed order, and BookingServiceCreator reads them back
 * in exactly that order, so the two must always change together.
 */
package app.appointment

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.model4.AvailabilityStatus
import app.model4.ProviderType

class BookingService(
    val serviceId: String?,
    val serviceName: String?,
    val title: String?,
    val description: String?,
    val subtitle: String?,
    val location: LocationCoordinates?,
    val price: Float?,
    notes: String?,
    practice: String?,
    referenceNumber: String?,
    capacity: Int?,
    duration: Int?,
    bookable: Boolean,
    paymentType: AvailabilityStatus?,
    bookingNote: String?,
    source: ProviderType?,
    val codeName: String?,
    val optional: Boolean? = false,
    extraInfo: String?,
    val deliveryMethods: List<DeliveryMethod>,
    val contactPhone: String?,
    val contactEmail: String?,
    val sortOrder: Int,
    var available: Boolean? = false
) : Parcelable {

    /**
     * These properties can be read anywhere but reassigned only inside this class, and each starts
     * from the matching constructor parameter.
     */
    var notes: String? = notes
        private set
    var practice: String? = practice
        private set
    var referenceNumber: String? = referenceNumber
        private set
    var capacity: Int? = capacity
        private set
    var duration: Int? = duration
        private set
    var isBookable = bookable
        private set
    var paymentType: AvailabilityStatus? = paymentType
        private set
    var bookingNote: String? = bookingNote
        private set
    var source: ProviderType? = source
        private set
    var extraInfo: String? = extraInfo
        private set

    /**
     * True whenever source is not NhsChoice, including when source is null.
     */
    val isNotNhsChoice get() = source != ProviderType.NhsChoice

    val isNhsChoice get() = source == ProviderType.NhsChoice

    val isExternal get() = source == ProviderType.External

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an External service with either kind
     * of practice counts here.
     */
    val isExternalWithoutPractice get() = isExternal && TextUtils.isEmpty(practice)

    /**
     * Null when title is null; otherwise title alone, or title and subtitle joined by a comma and
     * space, e.g. "Clinic" and "North" give "Clinic, North".
     */
    val displayName get() =
        title?.let {
            if (subtitle != null) "$title, $subtitle" else it
        }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents() = 0

    /**
     * NhsChoice services and External services with no practice are NON_PRICED; everything else is
     * PRICED, including a null source or an External source with practice "Main".
     */
    val pricing: PricingType get() = if (isNhsChoice || isExternalWithoutPractice) PricingType.NON_PRICED else PricingType.PRICED

    /**
     * Nullable values are written as a presence flag (0 for null, 1 for present) followed by the
     * value, and enums are written as their name strings; the reader depends on this exact layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.serviceId)
        out.writeString(this.serviceName)
        out.writeString(this.title)
        out.writeString(this.description)
        out.writeString(this.subtitle)
        // After its flag, location writes itself into the same parcel, and
        // LocationCoordinates.CREATOR reads it back.
        if (this.location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.location.writeToParcel(out, flags)
        }
        if (this.price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.price)
        }
        out.writeString(this.notes)
        out.writeString(this.practice)
        out.writeString(this.referenceNumber)
        if (this.capacity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.capacity!!)
        }
        if (this.duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.duration!!)
        }
        // isBookable cannot be null, so it is stored as 1 or 0 with no presence flag.
        out.writeInt(if (this.isBookable) 1 else 0)
        if (this.paymentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.paymentType!!.name)
        }
        out.writeString(this.bookingNote)
        if (this.source == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.source!!.name)
        }
        out.writeString(this.codeName)
        if (this.optional == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.optional) 1 else 0)
        }
        out.writeString(this.extraInfo)
        // The list is prefixed with its size so the reader knows how many enum names follow; an
        // empty list writes only 0.
        out.writeInt(this.deliveryMethods.size)
        for (method in this.deliveryMethods) {
            out.writeString(method.name)
        }
        out.writeString(this.contactPhone)
        out.writeString(this.contactEmail)
        out.writeInt(this.sortOrder)
        if (this.available == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.available!!) 1 else 0)
        }
    }

    internal class BookingServiceCreator : Parcelable.Creator<BookingService> {
        /**
         * Reads fields in the same order writeToParcel wrote them; a mismatch at any step would
         * shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): BookingService {
            val serviceId = parcel.readString()
            val serviceName = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            val subtitle = parcel.readString()
            val location = if (parcel.readInt() == 0) null else LocationCoordinates.CREATOR.createFromParcel(parcel)
            val price = if (parcel.readInt() == 0) null else parcel.readFloat()
            val notes = parcel.readString()
            val practice = parcel.readString()
            val referenceNumber = parcel.readString()
            val capacity = if (parcel.readInt() == 0) null else parcel.readInt()
            val duration = if (parcel.readInt() == 0) null else parcel.readInt()
            val bookable = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException if the stored name matches no current
            // constant.
            val paymentType = if (parcel.readInt() == 0) null else AvailabilityStatus.valueOf(parcel.readString()!!)
            val bookingNote = parcel.readString()
            val source = if (parcel.readInt() == 0) null else ProviderType.valueOf(parcel.readString()!!)
            val codeName = parcel.readString()
            val optional = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val extraInfo = parcel.readString()
            val deliveryMethodCount = parcel.readInt()
            val deliveryMethods = ArrayList<DeliveryMethod>(deliveryMethodCount)
            var index = 0
            while (index < deliveryMethodCount) {
                deliveryMethods.add(DeliveryMethod.valueOf(parcel.readString()!!))
                index++
            }
            // The last four values are read inside the argument list; Kotlin evaluates arguments
            // left to right, so contactPhone, contactEmail, sortOrder and available still come out
            // in write order.
            return BookingService(serviceId, serviceName, title, description, subtitle, location, price, notes, practice, referenceNumber, capacity, duration, bookable, paymentType, bookingNote, source, codeName, optional, extraInfo, deliveryMethods, parcel.readString(), parcel.readString(), parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        /**
         * Creates an empty array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<BookingService?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingService> = BookingServiceCreator()
    }
}
