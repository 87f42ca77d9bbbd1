/*
 * Converts a promo card into the app's CardModel. Text fields are copied through unchanged. The
 * raw type and action strings are turned into BannerType and BannerAction values, with null or
 * unrecognised strings falling back to UNKNOWN and ACTION_NONE. The card's params are converted by
 * a new LinkMapper.
 */
package app.alvonia.mapping

import app.banners.BannerAction
import app.banners.BannerType
import app.banners.CardModel
import app.mapper3.Mapper
import promo.PromoCard

class BannerMapper : Mapper<PromoCard, CardModel>() {

    /**
     * Arguments are positional, so their order must follow CardModel's constructor; swapping two
     * String fields such as title and shortTitle would still compile but silently put the text in
     * the wrong field.
     */
    override fun map(source: PromoCard): CardModel {
        return CardModel(
            source.id,
            parseBannerType(source.type),
            source.name,
            source.title,
            source.shortTitle,
            source.subTitle,
            source.description,
            source.action.parseAction(),
            LinkMapper().map(source.params)
        )
    }

    override fun reverse(model: CardModel?): PromoCard? {
        return null
    }

    /**
     * Matches the raw string against each action's value using case-sensitive String equality.
     * Null or any unlisted string, for example a newly added server action, yields ACTION_NONE, so
     * a new BannerAction needs its own branch here.
     */
    private fun String?.parseAction(): BannerAction {
        return when (this) {
            BannerAction.ACTION_APPOINTMENTS.value -> BannerAction.ACTION_APPOINTMENTS
            BannerAction.ACTION_SERVICES.value -> BannerAction.ACTION_SERVICES
            BannerAction.ACTION_SERVICE_DESCRIPTION.value -> BannerAction.ACTION_SERVICE_DESCRIPTION
            BannerAction.ACTION_SERVICE_CATEGORY.value -> BannerAction.ACTION_SERVICE_CATEGORY
            BannerAction.ACTION_HEALTH_ADVICE.value -> BannerAction.ACTION_HEALTH_ADVICE
            BannerAction.ACTION_ACCOUNT.value -> BannerAction.ACTION_ACCOUNT
            BannerAction.ACTION_EXTERNAL_LINK.value -> BannerAction.ACTION_EXTERNAL_LINK
            BannerAction.ACTION_CDS_WIDGET.value -> BannerAction.ACTION_CDS_WIDGET
            BannerAction.ACTION_NOMINATE_PHARMACY.value -> BannerAction.ACTION_NOMINATE_PHARMACY
            else -> BannerAction.ACTION_NONE
        }
    }

    /**
     * Same matching rule as parseAction: "PROMO_BANNER" only matches if it equals that type's
     * value exactly, and null or unknown strings become UNKNOWN.
     */
    private fun parseBannerType(source: String?): BannerType {
        return when (source) {
            BannerType.PROMO_BANNER.value -> BannerType.PROMO_BANNER
            BannerType.PROMO_BANNER_WITH_EXTERNAL_LINK.value -> BannerType.PROMO_BANNER_WITH_EXTERNAL_LINK
            BannerType.CDS_BANNER.value -> BannerType.CDS_BANNER
            BannerType.PROMO_CARD.value -> BannerType.PROMO_CARD
            BannerType.PROMO_CARD_WITH_EXTERNAL_LINK.value -> BannerType.PROMO_CARD_WITH_EXTERNAL_LINK
            BannerType.CDS_CARD.value -> BannerType.CDS_CARD
            BannerType.LINK_BANNER.value -> BannerType.LINK_BANNER
            BannerType.LINK_CARD.value -> BannerType.LINK_CARD
            BannerType.NOMINATE_PHARMACY.value -> BannerType.NOMINATE_PHARMACY
            BannerType.NOMINATE_PHARMACY_CARD.value -> BannerType.NOMINATE_PHARMACY_CARD
            else -> BannerType.UNKNOWN
        }
    }
}
