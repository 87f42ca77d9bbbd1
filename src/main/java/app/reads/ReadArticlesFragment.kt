/*
 * Shows a feed of read articles with a category menu, backed by an activity-scoped view model. Its
 * LiveData is observed in setupRecyclerView, and loadForYou runs again on every resume, on retry
 * and when the content preference dialog is dismissed. Each result first hides the progress bar,
 * then either fills the menu and article adapters or shows the error view with its retry button.
 * The adapters and the view model are created lazily on first use, but the binding from
 * onCreateView must exist before any of them is wired. Article and category taps both navigate to
 * the same detail screen, told apart by the navigation event, and scrolling posts a flag on the
 * bus that depends on how far the list has scrolled.
 */
package app.reads

import ui.adapters.ValueConsumer
import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.SnackbarFragment
import com.rennevo.RenneVo
import app.contact.ContentPreferenceOption
import app.databinding.TimeSlotListBinding
import app.arrival.FlagHolder
import app.home.feed.NavigationEvent
import app.home.feed.TopicCategoriesState
import javax.inject.Inject
import app.util.ScreenTracker
import app.linkage.ContentPreferenceDialog
import app.home.sections.ForYouFeedAdapter
import app.home.sections.ReadMenuAdapter
import app.resource.Resource
import app.resource.ResourceState
import uk.co.patient.rennevo.R
import app.articles.RxBus
import app.factories.ResearchStudiesViewModel

/**
 * Implements the dialog listener so that the preference dialog, shown through
 * childFragmentManager, can report its dismissal back here.
 */
class ReadArticlesFragment : SnackbarFragment(), ContentPreferenceDialog.ContentPreferenceDialogListener {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var router: ScreenTracker

    /**
     * Assigned in onCreateView; every other method reads it.
     */
    lateinit var binding: TimeSlotListBinding
    private lateinit var readViewModel: ResearchStudiesViewModel

    lateinit var articleAdapter: ForYouFeedAdapter
    private lateinit var menuAdapter: ReadMenuAdapter

    /**
     * The cast follows RenneVo.isTablet() in the same way as setupRecyclerView, and it would fail
     * if the two disagreed.
     */
    private fun lastVisiblePosition(): Int {
        val position = if (RenneVo.isTablet()) {
            val layoutManager = binding.dateList.layoutManager as GridLayoutManager
            layoutManager.findLastVisibleItemPosition()
        } else  {
            val layoutManager = binding.dateList.layoutManager as LinearLayoutManager
            layoutManager.findLastVisibleItemPosition()
        }

        return position
    }

    /**
     * Kept as a single field so that the same observer instance is registered with the LiveData.
     */
    private val resourceObserver = Observer<Resource<TopicCategoriesState>> { resource ->
        onArticlesResult(resource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pa_read, container, false)
        return binding.root
    }

    /**
     * Created lazily; the menu reports the chosen category name to onMenuItemSelected.
     */
    private fun getMenuAdapter(): ReadMenuAdapter {
        if (!::menuAdapter.isInitialized) {
            menuAdapter = ReadMenuAdapter(ValueConsumer(::onMenuItemSelected))
        }
        return menuAdapter
    }

    private fun ensureArticleAdapter(): ForYouFeedAdapter {
        if (!::articleAdapter.isInitialized) {
            // Uses childFragmentManager, so any fragments the adapter creates belong to this
            // fragment.
            articleAdapter = ForYouFeedAdapter(childFragmentManager, ValueConsumer(::onArticleClicked))
        }
        return articleAdapter
    }

    private fun getReadViewModel(): ResearchStudiesViewModel {
        if (!::readViewModel.isInitialized) {
            // Scoped to the activity, so other fragments of the same activity that ask for this
            // view model share the instance and its LiveData. activity!! throws if the fragment is
            // not attached.
            readViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(ResearchStudiesViewModel::class.java)

        }
        return readViewModel
    }

    private fun showArticles() {
        binding.dateList.visibility = View.VISIBLE
        binding.datesViewState.root.visibility = View.GONE
    }

    private fun onArticlesResult(resource: Resource<TopicCategoriesState>) {
        // Runs before the state check, so the progress bar is hidden for every state, including
        // those that fall into the empty else branch.
        hideLoading()

        when (resource.state) {
            ResourceState.Success -> {
                showArticles()

                val viewState = resource.data
                // Categories with an empty name are dropped, and a null view state passes null to
                // the menu adapter.
                val categories = viewState?.topicCategoryModel?.filter { it.name.isNotEmpty() }
                getMenuAdapter().setCategories(categories)

                // When the state is expanded, the preference dialog opens on top of the results,
                // and dismissing it triggers another load.
                if (viewState?.expanded == true) {
                    showContentPreference(ContentPreferenceOption.YourReadsPreference())
                }

                // Only a non-null empty list counts as empty; a null article list is handed to
                // setItems as null.
                if (viewState?.readArticleModel?.isEmpty() == true) {
                    showErrorState()
                } else {
                    ensureArticleAdapter().setItems(
                        viewState?.readArticleModel,
                        viewState?.action,
                        headerEnabled = false
                    )
                }
            }

            ResourceState.Error -> showErrorState()

            else -> {}
        }
    }

    private fun onMenuItemSelected(category: String) {
        openCategory(category)
    }

    override fun showError(message: String?) {
        // Errors are not shown on this screen.
    }

    override fun onContentPreferenceDismissed() {
        showLoading()
        getReadViewModel().loadForYou()
    }

    /**
     * Tablets get a two-column grid in which ArticleSpanSizeLookup widens some items, and phones
     * get a single column.
     */
    fun setupRecyclerView() {
        if (RenneVo.isTablet()) {
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.setOrientation(GridLayoutManager.VERTICAL)
            layoutManager.setSpanSizeLookup(ArticleSpanSizeLookup())
            binding.dateList.layoutManager = layoutManager
        } else {
            binding.dateList.layoutManager = LinearLayoutManager(context)
        }

        binding.dateList.adapter = ensureArticleAdapter()
        // Position 0 posts true, position 1 posts nothing and position 2 or more posts false. The
        // last visible position is computed again for each comparison.
        binding.dateList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (lastVisiblePosition() == 0) {
                    rxBus.post(FlagHolder(true))
                } else if (lastVisiblePosition() > 1) {
                    rxBus.post(FlagHolder(false))
                }
            }
        })

        binding.slotList.adapter = getMenuAdapter()

        binding.contentLayout.setOnClickListener(::onPreferencesClick)

        getReadViewModel().apply {
            // Observed with the fragment as lifecycle owner, so results are delivered only while
            // it is started and the observer is removed when it is destroyed.
            forYouLiveData.observe(this@ReadArticlesFragment, resourceObserver)
        }
    }

    /**
     * Runs after onCreateView, so the binding is ready when the list and retry button are wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupPreferenceButton()
    }

    /**
     * Reloads on every resume, so returning from the detail screen refreshes the feed.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        getReadViewModel().loadForYou()
    }

    private fun onPreferencesClick(view: View) {
        showContentPreference(ContentPreferenceOption.YourReadsPreference())
    }

    private fun setupPreferenceButton() {
        // The retry button sits inside the error state view.
        binding.datesViewState.retryButton.setOnClickListener(::onRetryClicked)
    }

    /**
     * Hides the error view before loading, so only the progress bar shows until the next result.
     */
    private fun onRetryClicked(view: View) {
        binding.datesViewState.root.visibility = View.GONE
        showLoading()
        getReadViewModel().loadForYou()
    }

    private fun onArticleClicked(articleId: String) {
        openArticle(articleId)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun openArticle(url: String?) {
        // A null id becomes an empty string in the event.
        val event = NavigationEvent("", "READ_ARTICLE_SCREEN", url ?: "")
        router.navigate("READ_DETAIL_SCREEN", event)
    }

    private fun openCategory(category: String) {
        // The event is tagged with this screen's page name.
        val params = hashMapOf<AnalyticsTracker.EventParameter, String>().let {
            it.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.YOUR_READS.value)
            it
        }

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.PATIENT_READ,
            AnalyticsTracker.EventName.SELECT_ARTICLE_CATEGORY,
            params
        )
        // The category goes into the first event field and the article field stays empty, the
        // opposite of openArticle.
        val event = NavigationEvent(category, "READ_CATEGORY_DETAIL_SCREEN", "")
        router.navigate("READ_DETAIL_SCREEN", event)
    }

    private fun showContentPreference(option: ContentPreferenceOption) {
        ContentPreferenceDialog.newInstance(option).show(childFragmentManager, "Content Preference")
    }

    private fun showErrorState() {
        binding.datesViewState.root.visibility = View.VISIBLE
        binding.dateList.visibility = View.GONE
    }

    /**
     * With the span count of 2 from setupRecyclerView, positions 0, 7 and 14 each take a whole
     * row, and the six items between them pair up into three rows.
     */
    class ArticleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Every 7th item, starting with the first, spans the full width.
            return if (position % 7 == 0) 2 else 1
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = ReadArticlesFragment()
    }
}
