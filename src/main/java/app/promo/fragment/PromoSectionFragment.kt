/*
 * Shows a filtered set of promo cards or banners in a horizontally paged ViewPager. newInstance
 * stores the display style and the CardCollection in the arguments. onCreateView binds the layout
 * and calls setupSection, which filters the cards, sets the pager's padding, margins and indicator
 * dots, attaches a PromoCardPagerAdapter and hands it the remaining cards. The displayScreen and
 * promoCard getters re-read the arguments on every call, so they work only after newInstance has
 * set them.
 */
package app.promo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.banners.BannerAction
import app.banners.BannerStyle
import app.banners.BannerType
import app.banners.CardCollection
import app.banners.CardModel
import app.databinding.TabbedPagerBinding3
import app.payment.SnackbarFragment
import app.promo.pager.PromoCardPagerAdapter
import com.rennevo.RenneVo
import uk.co.patient.rennevo.R

open class PromoSectionFragment : SnackbarFragment() {

    lateinit var binding: TabbedPagerBinding3
    private lateinit var adapter: PromoCardPagerAdapter

    companion object {
        private val bannerTag = "PromoBanner"
        private val cardTag = "PromoCARD"

        @JvmStatic
        fun getBannerTag(): String {
            return bannerTag
        }

        @JvmStatic
        fun getCardTag(): String {
            return cardTag
        }

        @JvmStatic
        fun newInstance(displayScreen: BannerStyle, promoCardModel: CardCollection): Fragment {
            val arguments = Bundle().apply {
                putSerializable("ARG_PROMO_FILTER", displayScreen)
                putParcelable("ARG_PROMO_CARD", promoCardModel)
            }
            val fragment = PromoSectionFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The cast throws if the arguments or the key are missing.
     */
    private val displayScreen: BannerStyle
        get() {
            return arguments?.getSerializable("ARG_PROMO_FILTER") as BannerStyle
        }

    private val promoCard: CardCollection
        get() {
            return arguments?.getParcelable<CardCollection>("ARG_PROMO_CARD")!!
        }

    /**
     * YOUR_READ and BANNER keep only non-dismissible cards, and every other style, CARD included,
     * keeps only dismissible ones. Example: with one dismissible card and two fixed ones, BANNER
     * shows the two fixed cards and CARD shows the single dismissible one.
     */
    private fun filterCards(): List<CardModel> {
        return when (displayScreen) {
            BannerStyle.YOUR_READ, BannerStyle.BANNER -> promoCard.listCardModel.filterNot { it.isDismissible }
            else -> promoCard.listCardModel.filter { it.isDismissible }
        }
    }

    /**
     * Layout depends on style and count. CARD uses equal side padding so neighbouring cards peek
     * in, with a gap between pages unless there is only one card. A single banner fills the width.
     * Several banners get indicator dots and right padding so the next banner peeks in.
     */
    private fun setupPager(cards: List<CardModel>) {
        binding.viewPager.offscreenPageLimit = 0

        if (displayScreen == BannerStyle.CARD) {
            //add space
            binding.viewPager.pageMargin = if (cards.size == 1) 0 else getDimenPixelSize(R.dimen.padding_12)
            binding.viewPager.setPadding(getDimenPixelSize(R.dimen.padding_medium), 0, getDimenPixelSize(R.dimen.padding_medium), 0)
        } else if (cards.size == 1) {
            binding.viewPager.pageMargin = 0
            binding.viewPager.setPadding(0, 0, 0, 0)
        } else {
            //banners show page indicator dots
            binding.tabLayout.setupWithViewPager(binding.viewPager, true)

            //indicator dots are not clickable
            binding.tabLayout.post {
                // Posted so it runs after setupWithViewPager has created the tab views; disabling
                // them stops taps on the dots from changing the page.
                for (view in binding.tabLayout.touchables)
                    view.isEnabled = false
            }

            binding.viewPager.setPadding(0, 0, if (cards.size == 1) 0 else getDimenPixelSize(R.dimen.padding_big), 0)
        }

        // The listener is added only when there is more than one page to scroll between.
        if (cards.size > 1) {
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // For banners, the last page moves the peek padding to the left so the previous
                // banner shows, and every other page puts it back on the right. Example: with
                // three banners, selecting position 2 sets left padding and returning to position
                // 1 sets right padding. CARD keeps its equal side padding.
                override fun onPageSelected(position: Int) {
                    val pos = binding.viewPager.currentItem
                    val size: Int = if (binding.viewPager.adapter != null) binding.viewPager.adapter!!.count else 0
                    if (displayScreen != BannerStyle.CARD)
                        if (pos == size-1) {
                            binding.viewPager.setPadding(getDimenPixelSize(R.dimen.padding_big), 0, 0, 0)
                        } else {
                            binding.viewPager.setPadding(0, 0, getDimenPixelSize(R.dimen.padding_big), 0)
                        }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    private fun setupSection() {
        val cards: MutableList<CardModel> = mutableListOf<CardModel>()
        // Link banners and cards are dropped when their action is ACTION_NONE or not among the
        // BannerAction values. Every other card is dropped when its type is UNKNOWN or not among
        // the BannerType values. filterCards is true for a card that should be dropped.
        for (item in filterCards()) {
            //If its LINK_BANNER, check for actions
            val filterCards =
                if (item.type == BannerType.LINK_BANNER || item.type == BannerType.LINK_CARD) (item.action == BannerAction.ACTION_NONE || (item.action !in BannerAction.values())) else (item.type == BannerType.UNKNOWN || (item.type !in BannerType.values()))
            if (!filterCards) {
                cards.add(item)
            }
        }

        // The child fragment manager makes the card pages belong to this fragment.
        adapter = PromoCardPagerAdapter(childFragmentManager)
        // Lets neighbouring pages draw inside the padding that setupPager sets, which is what lets
        // them peek in.
        binding.viewPager.clipToPadding = false
        // Pager layout is decided from the filtered count, before the adapter is attached and
        // filled.
        setupPager(cards)
        binding.viewPager.adapter = adapter
        //tablets keep every card loaded
        binding.viewPager.offscreenPageLimit = if(RenneVo.isTablet()) cards.size else 1
        // The adapter receives the filtered list together with the full collection.
        adapter.setCards(cards, promoCard)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_promo_section, container, false)
        // Cast as in the card fragment: the layout has to produce a TabbedPagerBinding3.
        binding = DataBindingUtil.bind<ViewDataBinding>(rootView)!! as TabbedPagerBinding3
        setupSection()
        return rootView
    }

    private fun getDimenPixelSize(dimen: Int): Int {
        return try {
            // Needs the fragment to be attached, because context!! throws otherwise.
            context!!.resources.getDimensionPixelSize(dimen)
        } catch (ex: Exception) {
            dimen
        }
    }

    override fun onSnackbarShown() {
    }

    override fun onSnackbarDismissed() {
    }

    override fun onSnackbarMessage(message: String) {
    }
}
