/*
 * Supplies one onboarding page fragment per promo card to a view pager. The card list is a
 * lateinit field, so setOnBoardingList must run before the pager asks for a count or an item.
 */
package app.onboarding.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.imagerow.PromoCard
import app.ui2.OnBoardingItemFragment

internal class OnboardingPagerAdapter constructor(
    fm: FragmentManager?
) :
    FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private lateinit var onBoardingList: List<PromoCard>

    fun setOnBoardingList(onBoardingList: List<PromoCard>) {
        this.onBoardingList = onBoardingList
    }

    override fun getCount(): Int {
        return onBoardingList.size
    }

    override fun getItem(position: Int): Fragment {
        return OnBoardingItemFragment.create(onBoardingList[position])
    }

    /**
     * Throws if the list is empty, since first() has no card to return.
     */
    fun getFirstTitle(): String {
        return onBoardingList.first().header
    }
}
