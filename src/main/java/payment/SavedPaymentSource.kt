/*
 * A saved card or Google Pay source that implements PaymentSourceModel and can be passed through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order: id,
 * label, brand, defaultFlag, active, then the kind's enum name.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import com.rennevo.payment.model.PaymentSourceModel

class SavedPaymentSource(override val id: String?, override val label: String?, override val brand: String?, override val defaultFlag: Boolean?, override val active: Boolean?, paymentType: PaymentKind) :
    PaymentSourceModel, Parcelable {

    enum class PaymentKind {
        CARD,
        GOOGLE_PAY
    }

    val paymentKind: PaymentKind = paymentType

    /**
     * The Booleans are read with readValue, so a null written by writeValue comes back as null;
     * the kind is rebuilt from its name with valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        PaymentKind.valueOf(parcel.readString() ?: "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(brand)
        parcel.writeValue(defaultFlag)
        parcel.writeValue(active)
        parcel.writeString(paymentKind.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, as the Parcelable contract requires, so the framework can find it.
     */
    companion object CREATOR : Parcelable.Creator<SavedPaymentSource> {
        override fun createFromParcel(parcel: Parcel): SavedPaymentSource {
            return SavedPaymentSource(parcel)
        }

        override fun newArray(size: Int): Array<SavedPaymentSource?> {
            return arrayOfNulls(size)
        }
    }
}
