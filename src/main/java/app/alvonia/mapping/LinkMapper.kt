/*
 * Turns a promo card's params into the app's link model. Most fields are copied through; showCTA
 * and urlType are converted, and the style is fixed to BANNER with an empty Hub.
 */
package app.alvonia.mapping

import app.banners.BannerStyle
import app.banners.CardParams as LinkModel
import app.banners.LinkType
import app.home.feed.Hub
import app.mapper3.Mapper
import promo.CardParams

/**
 * Maps the parameters of a promo card to a link model
 */
class LinkMapper : Mapper<CardParams, LinkModel>() {

    /**
     * showCTA is true only for the text "true" in any letter case, so "TRUE" gives true while
     * null, "yes" or "1" give false.
     */
    override fun map(source: CardParams): LinkModel {
        return LinkModel(
            source.serviceId,
            source.showCTA.equals("true", true),
            source.ctaText,
            source.eventName,
            source.colorCode,
            source.nativeImageUrl,
            source.externalLink,
            source.cdsUrl,
            source.btnBackgroundColor,
            source.ctaBackgroundColor,
            source.url,
            source.urlType.parseSourceType(),
            BannerStyle.BANNER,
            Hub("", ""),
            source.tags,
            source.topicCategoryId,
            source.cohortId
        )
    }

    override fun reverse(model: LinkModel?): CardParams? {
        return null
    }

    /**
     * A null or unlisted url type maps to LinkType.NONE, and matching is case-sensitive.
     */
    private fun String?.parseSourceType(): LinkType {
        return when (this) {
            LinkType.CDS.value -> LinkType.CDS
            LinkType.INTERNAL.value -> LinkType.INTERNAL
            LinkType.EXTERNAL.value -> LinkType.EXTERNAL
            else -> LinkType.NONE
        }
    }
}
