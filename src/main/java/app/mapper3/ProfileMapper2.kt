/*
 * Turns a DynamicCard into a PromoCard and replaces each null text property with an empty string.
 * Params are mapped through a new DemographicsMapper on each call. reverse returns null instead of
 * converting back.
 */
package app.mapper3

import app.cards.DynamicCard
import promo.PromoCard

class ProfileMapper2 : Mapper<DynamicCard, PromoCard>() {
    override fun map(source: DynamicCard): PromoCard {
        return PromoCard(
            source.id ?: "",
            source.type ?: "",
            source.name ?: "",
            source.title ?: "",
            source.shortTitle ?: "",
            source.subTitle ?: "",
            source.description ?: "",
            source.action ?: "",
            DemographicsMapper().map(source.params)
        )
    }

    override fun reverse(source: PromoCard?): DynamicCard? {
        return null
    }
}
