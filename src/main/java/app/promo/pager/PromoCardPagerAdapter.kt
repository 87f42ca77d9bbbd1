/*
 * Shows promo cards in a pager, one PromoCardFragment per page. setCards stores the collection and
 * copies its cards, and getItem stamps collection-wide fields onto a card before building its
 * fragment.
 */
package app.promo.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.banners.CardCollection
import app.banners.CardModel
import app.promo.fragment.PromoCardFragment

/**
 * Pager adapter that shows one [PromoCardFragment] per card.
 */
class PromoCardPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Set by setCards; before that getCount is 0, so the pager never calls getItem.
     */
    private lateinit var promoCardModel: CardCollection
    private val cardModels: MutableList<CardModel> = ArrayList()

    override fun getItem(position: Int): Fragment {
        val cardModel = cardModels[position]
        // These calls change the card object itself, so the fragment built from it carries the
        // collection's display screen and telemetry model.
        cardModel.params.displayScreen = promoCardModel.displayScreen
        cardModel.params.telemetryHubModel = promoCardModel.telemetryHubModel
        return PromoCardFragment.newInstance(cardModels[position])
    }

    fun setCards(cardModel: List<CardModel>, promoCardModel: CardCollection) {
        this.promoCardModel = promoCardModel
        cardModels.clear()
        cardModels.addAll(cardModel)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return cardModels.size
    }
}
