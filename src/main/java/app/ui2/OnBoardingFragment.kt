/*
 * Wires the pager, the Next and skip taps, and back events from the RxBus, then attaches the
 * presenter and refreshes. The presenter answers through showPromoCards or showNoSlots, and an
 * empty list or no slots goes straight to finishFlow. Leaving reports a status code and the first
 * page's title to the presenter through loadPage. finishFlow routes according to the replay
 * argument. The bus subscription and the presenter are released in onDestroyView.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.articles.RxBus
import app.databinding.OnboardingBinding
import app.imagerow.PromoCard
import app.onboarding.ui.OnboardingPagerAdapter
import app.payment.SnackbarFragment
import app.util.ScreenTracker
import app.view.booking.SummaryPresenter
import app.view.booking.SummaryView
import events.OnBoardingBackPressedEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * The walkthrough shown after sign-in while the server has pages the user has not seen. Next
 * moves through the pages and finishes on the last one; Skip (or Back on the first page) leaves it.
 * Either way the server is told, and the user goes on to the signed-in app.
 */
class OnBoardingFragment : SnackbarFragment(), SummaryView {

    @Inject
    lateinit var presenter: SummaryPresenter

    @Inject
    lateinit var rxRouter: ScreenTracker

    @Inject
    lateinit var rxBus: RxBus

    private lateinit var binding: OnboardingBinding
    /**
     * Stays null until cards arrive, so every reader falls back to a count of 0.
     */
    private var adapter: OnboardingPagerAdapter? = null
    /**
     * Holds the bus subscription for the view's lifetime only.
     */
    private val events = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding_experience, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { onNextClicked() }
        // A tap on the title view counts as a skip.
        binding.titleView.setOnClickListener { leave(STATUS_SKIPPED) }
        // Keeps the button text in step when the user swipes, not only when they press Next.
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateButtons(position)
            }
        })
        // Other bus events are ignored; a back event steps back one page, and on the first page it
        // skips.
        events.add(rxBus.toObservable()
            .filter { it is OnBoardingBackPressedEvent }
            .subscribe { onBackPressed() })
        // The view is attached and the progress bar shown before the refresh, so the presenter has
        // somewhere to report.
        presenter.attach(this)
        showLoading()
        presenter.refresh()
    }

    override fun onDestroyView() {
        // Cleared before detaching, so no bus event reaches a released view.
        events.clear()
        presenter.detach()
        super.onDestroyView()
    }

    override fun showPromoCards(cards: List<out PromoCard>) {
        // An empty list skips building the pager and finishes at once.
        if (cards.isEmpty()) {
            finishFlow()
            return
        }
        val pagerAdapter = OnboardingPagerAdapter(childFragmentManager)
        pagerAdapter.setOnBoardingList(cards.toList())
        adapter = pagerAdapter
        binding.pager.adapter = pagerAdapter
        // The indicator is wired after the adapter is set, so it picks up the pages.
        binding.dotsIndicator.setViewPager(binding.pager)
        // The page listener fires only on a page change, so the first page's button text is set
        // here.
        updateButtons(0)
    }

    override fun showNoSlots() {
        finishFlow()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun finishFlow() {
        // A replay exits back to where it was opened from; otherwise the session screen replaces
        // this one.
        if (isReplay()) {
            rxRouter.exit()
        } else {
            rxRouter.replaceScreen("USER_SESSION_SCREEN")
        }
    }

    private fun onNextClicked() {
        // With 3 pages, Next on page 1 moves to page 2, and on page 2 the check 2 < 2 fails, so it
        // completes. With no adapter, count - 1 is -1, so the first press completes.
        val count = adapter?.count ?: 0
        val current = binding.pager.currentItem
        if (current < count - 1) {
            binding.pager.currentItem = current + 1
        } else {
            leave(STATUS_COMPLETED)
        }
    }

    private fun onBackPressed() {
        val current = binding.pager.currentItem
        // On page 0 this reports STATUS_SKIPPED rather than moving.
        if (current > 0) {
            binding.pager.currentItem = current - 1
        } else {
            leave(STATUS_SKIPPED)
        }
    }

    private fun leave(status: Int) {
        // Uses the first page's title, or an empty string when there is no adapter or no pages.
        val header = adapter?.takeIf { it.count > 0 }?.getFirstTitle() ?: ""
        presenter.loadPage(status, header)
    }

    private fun updateButtons(position: Int) {
        // With 3 pages, position 2 is the last, so it gets the done text. With no pages the
        // threshold is -1, so any position counts as last.
        val last = position >= (adapter?.count ?: 0) - 1
        binding.actionButton.text = getString(if (last) R.string.text_onboarding_done else R.string.text_next)
    }

    /**
     * False when the fragment has no arguments or the key is absent.
     */
    private fun isReplay(): Boolean = arguments?.getBoolean(KEY_IS_REPLAY, false) ?: false

    companion object {
        private const val KEY_IS_REPLAY = "KEY_IS_REPLAY"
        /**
         * The status codes passed to presenter.loadPage.
         */
        const val STATUS_COMPLETED = 1
        const val STATUS_SKIPPED = 2

        @JvmStatic
        fun newInstance(isReplay: Boolean): OnBoardingFragment {
            return OnBoardingFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_IS_REPLAY, isReplay) }
            }
        }
    }
}
