/*
 * Shows a hub's sub-hub groups in a spaced vertical list, plus a promo banner child fragment,
 * driven by BaseHubPresenter through the HubDetailView callbacks. The presenter is attached and
 * asked to load the hub in onStart and detached in onStop, so the load repeats each time the
 * screen is started again. It answers through showSubHubs and showPromoBanner. The list and
 * adapter are built in onCreateView, before onStart, so they exist when those callbacks arrive.
 */
package app.reads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressRecyclerFrameBinding
import app.home.feed.Hub
import app.home.feed.ArticleGroup
import app.banners.BannerStyle
import app.banners.CardCollection
import app.payment.BaseScreenFragment
import app.schedule.dialog.BaseView
import app.ui3.SpacingItemDecoration
import app.util.ScreenTracker
import app.home.sections.SubHubAdapter
import app.hub.BaseHubPresenter
import hub.HubDetailView
import app.promo.fragment.PromoSectionFragment
import uk.co.patient.rennevo.R

class HubInfoFragment : BaseScreenFragment(), HubDetailView {

    lateinit var router: ScreenTracker
    lateinit var presenter: BaseHubPresenter
    private lateinit var binding: ProgressRecyclerFrameBinding
    private lateinit var subHubAdapter: SubHubAdapter
    private var itemDecoration: SpacingItemDecoration? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_hub_info, container, false)
        // Binds the already inflated view; the non-null assertion throws if the layout has no data
        // binding.
        binding = DataBindingUtil.bind(view)!!
        setupRecyclerView()
        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        presenter.loadHub(hubId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun showLoading() {
        binding.progressBar.visibility = VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = GONE
    }

    override fun showErrorMessage(message: String) {}

    override fun showErrorView(errorModel: BaseView.ErrorModel?) {}

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = binding.recyclerView
        // The decoration is created once per fragment instance and reused when the view is
        // recreated. Removing it before adding keeps a list from holding two copies if this runs
        // again on the same list.
        if (itemDecoration == null) itemDecoration = SpacingItemDecoration(
            recyclerView.context.resources.getDimensionPixelOffset(R.dimen.padding_small),
            recyclerView.context.resources.getDimensionPixelOffset(R.dimen.padding_small),
            SpacingItemDecoration.Orientation.BOTH)
        recyclerView.removeItemDecoration(itemDecoration!!)
        recyclerView.addItemDecoration(itemDecoration!!)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Requires the fragment to be attached, since context!! throws otherwise.
        subHubAdapter = SubHubAdapter(context!!, navigator)
        recyclerView.adapter = subHubAdapter
    }

    /**
     * Empty when no hub id argument was given.
     */
    private val hubId: String
        get() = arguments?.getString(ARG_HUB_ID) ?: ""

    override fun showSubHubs(subHubModel: List<ArticleGroup>,
                             telemetryHubModel: Hub) {
        subHubAdapter.setSubHubs(subHubModel, telemetryHubModel)
    }

    override fun showPromoBanner(promoCardModel: CardCollection) {
        // The tag check means only the first promo collection is shown. Later calls while that
        // banner fragment exists, such as the load repeated on each onStart, leave it unchanged.
        if (childFragmentManager.findFragmentByTag("HubPromoBanner") == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.section_hub_promo_banner,
                    PromoSectionFragment.newInstance(BannerStyle.YOUR_READ, promoCardModel),
                    "HubPromoBanner")
            }.commit()
        }
    }

    companion object {
        /**
         * Public so callers can put the hub id into this fragment's arguments.
         */
        const val ARG_HUB_ID: String = "ARG_HUB_ID"
    }
}
