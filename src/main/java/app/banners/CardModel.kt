/*
 * Holds one banner card's text, type, action and CardParams. It flattens them into a Parcel as
 * strings, enum names, the nested params and a dismissible flag. CardModelCreator rebuilds the
 * card by reading the same fields in the same order, so adding or moving a field means changing
 * both sides.
 */
package app.banners

import android.os.Parcel
import android.os.Parcelable

/**
 * Unless a value is passed in, isDismissible is true only for the five BannerType values listed;
 * every other type defaults to false.
 */
class CardModel(
    private val id: String,
    val type: BannerType,
    val name: String,
    val title: String,
    private val shortTitle: String,
    private val subTitle: String,
    private val description: String,
    val action: BannerAction,
    val params: CardParams,
    val isDismissible: Boolean = type == BannerType.PROMO_CARD ||
            type == BannerType.PROMO_CARD_WITH_EXTERNAL_LINK ||
            type == BannerType.CDS_CARD ||
            type == BannerType.LINK_CARD ||
            type == BannerType.NOMINATE_PHARMACY
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type.name)
        out.writeString(name)
        out.writeString(title)
        out.writeString(shortTitle)
        out.writeString(subTitle)
        out.writeString(description)
        out.writeString(action.name)
        params.writeToParcel(out, flags)
        // The flag is stored as 1 or 0 and restored from the parcel, so a card whose flag was
        // overridden keeps that value instead of getting the type default again.
        out.writeInt(if (isDismissible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardModel> = CardModelCreator()
    }

    class CardModelCreator : Parcelable.Creator<CardModel> {
        /**
         * Each !! and valueOf throws if the parcel holds a null or unexpected string at that
         * position, which also happens when the read order drifts from the write order.
         */
        override fun createFromParcel(parcel: Parcel): CardModel =
            CardModel(
                parcel.readString()!!,
                BannerType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                BannerAction.valueOf(parcel.readString()!!),
                CardParams.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<CardModel?> = arrayOfNulls(size)
    }
}
