/*
 * Carries a list of service provider summaries, a menu flag, a referral URL and a radius-search
 * flag between Android components. It writes them into a Parcel and rebuilds them by reading in
 * exactly the same order.
 */
package app.appointment

import android.os.Parcel
import android.os.Parcelable

data class CareCategoryModel(
    private val showCategoryMenu: Boolean? = false,
    val categories: List<ServiceProviderSummary>,
    var nhsReferralUrl: String = "",
    var isEnableCareProvidersSearchWithRadiusFeature: Boolean = false
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so reads follow writeToParcel's order. For
     * example, a false flag was written as 1 then 0 and reads back as false.
     */
    constructor(parcel: Parcel) : this(
        // a zero marker means no value was written
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<ServiceProviderSummary>(size).apply {
                // Each summary is rebuilt by its own creator, so the count read above must equal
                // the number written.
                repeat(size) { add(ServiceProviderSummary.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether a value follows, which keeps null distinct from false.
        if (showCategoryMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCategoryMenu) 1 else 0)
        }
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, flags)
        }
        parcel.writeString(nhsReferralUrl)
        parcel.writeInt(if (isEnableCareProvidersSearchWithRadiusFeature) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CareCategoryModel> {
        override fun createFromParcel(parcel: Parcel): CareCategoryModel {
            return CareCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CareCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
