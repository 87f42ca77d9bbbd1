/*
 * Wraps a promo card list into a CardCollection with BANNER style and an empty Hub, handing the
 * list's cards to a new BannerMapper's mapAll.
 */
package app.alvonia.mapping

import app.banners.BannerStyle
import app.banners.CardCollection
import app.home.feed.Hub
import app.mapper3.Mapper
import promo.PromoCardList

class SectionMapper : Mapper<PromoCardList, CardCollection>() {

    override fun map(source: PromoCardList): CardCollection {
        return CardCollection(
            BannerStyle.BANNER,
            Hub("", ""),
            BannerMapper().mapAll(source.promoCardList)
        )
    }

    override fun reverse(model: CardCollection?): PromoCardList? {
        return null
    }
}
