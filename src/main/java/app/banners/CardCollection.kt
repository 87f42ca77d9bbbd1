/*
 * Holds a display style, a Hub and an ordered list of CardModel so the whole collection can pass
 * through an Android Parcel. writeToParcel and CardCollectionCreator must stay in step, because
 * the creator reads the fields back in the order they were written. The Hub and each card are
 * parceled by their own code.
 */
package app.banners

import android.os.Parcel
import android.os.Parcelable
import app.home.feed.Hub

class CardCollection (
    /**
     * For Collection Associated Display Style
     */
    var displayScreen: BannerStyle,
    var telemetryHubModel: Hub,
    val listCardModel: List<CardModel>
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayScreen.name)
        telemetryHubModel.writeToParcel(out, flags)
        // The count goes before the cards so the reader knows how many records follow; with two
        // cards, the parcel holds 2 and then two CardModel records.
        out.writeInt(listCardModel.size)
        listCardModel.forEach { card -> card.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardCollection> = CardCollectionCreator()
    }

    class CardCollectionCreator : Parcelable.Creator<CardCollection> {
        override fun createFromParcel(parcel: Parcel): CardCollection {
            // A null or unknown style name throws here instead of producing a default.
            var pDisplayScreen: BannerStyle = BannerStyle.valueOf(parcel.readString()!!)
            var pTelemetryHubModel = Hub.CREATOR.createFromParcel(parcel)
            var size = parcel.readInt()
            val tmpCards: MutableList<CardModel> = ArrayList(size)
            for (i in 0 until size) {
                tmpCards.add(CardModel.CREATOR.createFromParcel(parcel))
            }
            return CardCollection(
                pDisplayScreen, pTelemetryHubModel, tmpCards
            )
        }

        override fun newArray(size: Int): Array<CardCollection?> = arrayOfNulls(size)
    }
}
