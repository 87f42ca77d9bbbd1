/*
 * Maps a card response's cards with a new ProfileMapper2 and wraps the result in a promo card
 * list; reverse mapping yields null.
 */
package app.mapper3

import app.cards.CardResponse
import promo.PromoCardList

class PromoCardListMapper : Mapper<CardResponse, PromoCardList>() {

    override fun map(source: CardResponse): PromoCardList {
        val listOfCards = ProfileMapper2().mapList(source.welleNia)

        return PromoCardList(listOfCards)
    }

    override fun reverse(promoCardList: PromoCardList?): CardResponse? = null
}
