/*
 * Shows one hub section as a list of topics, loads it through an injected presenter and logs taps
 * to analytics. The hub id comes from the arguments that newInstance sets. onStart attaches this
 * fragment as the presenter's view and asks it to load that id, and onStop detaches it, so each
 * return to the screen loads the hub again. The presenter calls back into showLoading, showHub,
 * showError and the other view methods, which switch the list, progress bar and empty view on and
 * off. Topic taps come back through accept, which may navigate and then logs a read-more event.
 */
package app.reads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import analytics2.AnalyticsTracker
import app.databinding.HomeSectionTrendingTopicsBinding as RecyclerListBinding
import app.home.feed.HubRoute
import app.home.feed.HubSection
import app.home.sections.TrendingTopicsAdapter
import app.hub.BasePresenter
import app.hub.HubInfoView
import app.payment.SnackbarFragment
import app.schedule.dialog.BaseView
import app.ui3.SnackbarHelper
import app.util.ScreenTracker
import javax.inject.Inject
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class HubSectionFragment : SnackbarFragment(), HubInfoView, ValueConsumer<String> {

    @Inject
    lateinit var router: ScreenTracker

    @Inject
    lateinit var presenter: BasePresenter

    lateinit var hubSectionAdapter: TrendingTopicsAdapter

    /**
     * Holds the last section passed to showHub; trackHubInfo reads it, so nothing is logged before
     * the first load arrives.
     */
    private var hubData: HubSection? = null

    companion object {

        private const val ARG_HUB_ID = "ARG_HUB_ID"

        @JvmStatic
        fun newInstance(hubId: String): Fragment {
            val fragment = HubSectionFragment()
            val args = Bundle()
            args.putString(ARG_HUB_ID, hubId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Falls back to an empty string when the fragment has no arguments or no hub id, for example
     * when it was built without newInstance.
     */
    private val hubId: String
        get() = arguments?.getString(ARG_HUB_ID) ?: ""

    lateinit var binding: RecyclerListBinding

    override fun accept(value: String) {
        // Only a value equal to the navigation string of HubRoute.COVID_19 opens the hub screen,
        // but every value is tracked afterwards.
        if (value == HubRoute.COVID_19.navigation) {
            router.navigateTo("HUB_SCREEN", hubId)
        }
        trackHubInfo()
    }

    override fun showError(errorMsg: String) {
        SnackbarHelper.make(view, errorMsg).show()
    }

    /**
     * The error model is not read; every error state only reveals the empty view and its retry
     * button.
     */
    override fun showErrorState(errorModel: BaseView.ErrorModel) {
        binding.emptyStateInclude.emptyView.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.home_section_trending_topics, container, false)
        binding = RecyclerListBinding.bind(view)
        hubSectionAdapter = TrendingTopicsAdapter(navigator)
        binding.recyclerView.adapter = hubSectionAdapter
        // Retry repeats the same load that onStart makes, using the hub id from the arguments.
        binding.emptyStateInclude.retryButton.setOnClickListener { presenter.loadHub(hubId) }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the load so the presenter has a view to report loading,
        // results and errors to.
        presenter.attachView(this)
        presenter.loadHub(hubId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun hideHubSection() {
        binding.recyclerView.visibility = View.GONE
    }

    override fun showHub(hub: HubSection?) {
        hubData = hub
        binding.emptyStateInclude.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // A null hub gives an empty topic list and an empty title; this fragment is passed in as
        // the consumer that receives the topic taps.
        hubSectionAdapter.updateTopics(hub?.items ?: emptyList(),hub?.title ?: "",this)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * This function track read more click
     */
    private fun trackHubInfo() {
        // Nothing is sent unless the stored section has a featured entry; the section title is
        // sent as the version parameter, and missing values become empty strings.
        hubData?.featured?.let {
            val map = HashMap<AnalyticsTracker.EventParameter, String>()
            map[AnalyticsTracker.EventParameter.HUB_NAME] = hubData?.featured?.name ?: ""
            map[AnalyticsTracker.EventParameter.HUB_VERSION] = hubData?.title ?: ""
            AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.HOME_PAGE,
                    AnalyticsTracker.EventName.READ_MORE, map
            )
        }

    }
}
