/*
 * Wraps a list of PromoCard objects in a single holder.
 */
package promo

class PromoCardList(
    val promoCardList: List<PromoCard>
)
