/*
 * Carries a card's per-banner settings and parcels them as seventeen values: colours, links,
 * call-to-action text, link type, display style, a Hub and targeting strings. writeToParcel and
 * CardParamsCreator share one fixed layout in which each field is written and read at the same
 * position. Booleans go in as ints, enums by name, and the Hub through its own writeToParcel and
 * CREATOR.
 */
package app.banners

import android.os.Parcel
import android.os.Parcelable
import app.home.feed.Hub

class CardParams(
    val serviceId: String,
    val isEnabled: Boolean,
    val ctaText: String,
    val eventName: String,
    val colorCode: String,
    val nativeImageUrl: String,
    val externalLink: String,
    val cdsUrl: String,
    private val btnBackgroundColor: String,
    val ctaBackgroundColor: String,
    val url: String,
    val urlType: LinkType,
    /**
     * For Local Banner Associated Display Style
     */
    var displayScreen: BannerStyle,
    var telemetryHubModel: Hub,
    private val tags: String,
    private val topicCategoryId: String,
    private val cohortId: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceId)
        // Written as 1 or 0; on reading, any non-zero value means true.
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeString(ctaText)
        out.writeString(eventName)
        out.writeString(colorCode)
        out.writeString(nativeImageUrl)
        out.writeString(externalLink)
        out.writeString(cdsUrl)
        out.writeString(btnBackgroundColor)
        out.writeString(ctaBackgroundColor)
        out.writeString(url)
        out.writeString(urlType.name)
        out.writeString(displayScreen.name)
        // The Hub's data sits between the style name and tags, so the Hub's own read must consume
        // exactly what it wrote, or every later string shifts.
        telemetryHubModel.writeToParcel(out,flags)
        out.writeString(tags)
        out.writeString(topicCategoryId)
        out.writeString(cohortId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardParams> = CardParamsCreator()
    }

    class CardParamsCreator : Parcelable.Creator<CardParams> {
        /**
         * The constructor arguments are read in the same order writeToParcel wrote them. A null
         * string at any position fails its !!, and an unknown link type or style name throws from
         * valueOf.
         */
        override fun createFromParcel(parcel: Parcel): CardParams = CardParams(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            LinkType.valueOf(parcel.readString()!!),
            BannerStyle.valueOf(parcel.readString()!!),
            Hub.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CardParams?> = arrayOfNulls(size)
    }
}
