/*
 * Shows the articles of one topic category, with a follow toggle for pinned categories.
 * onActivityCreated sets up the list, observers and retry button, then asks the activity-scoped
 * ResearchStudiesViewModel to load. Each emission of its topicLiveData goes through
 * topicDetailObserver into handleTopicDetail, which fills the header and adapter and tracks a page
 * view. A follow click flips the button, records the choice in PreferencesViewModel's categoryTags
 * and saves it, and the saveCompleted result comes back to showFollowToast. Both the save and the
 * toast need the loaded state kept in topicDetailModel.
 */
package app.reads

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsEvent as EventName
import app.consent.viewmodel.PreferenceViewModel as PreferencesViewModel
import app.articles.StringUtils
import app.databinding.BaseMessageBinding
import app.factories.ResearchStudiesViewModel
import app.home.feed.ArticleArgs
import app.home.feed.FeedSource
import app.home.feed.TopicCategoryArticlesState
import app.home.sections.ForYouFeedAdapter
import app.payment.SnackbarFragment
import app.request.TopicOptRequest
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SnackbarHelper
import app.ui3.ToastUtils
import app.util.ScreenTracker
import com.rennevo.RenneVo
import app.common.Pair2
import analytics2.AnalyticsTracker as TelemetryTracker
import analytics2.AnalyticsTracker.EventName as EventAction
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventParameter
import uk.co.patient.rennevo.R
import ui.adapters.ValueConsumer

class CategoryDetailFragment : SnackbarFragment() {

    lateinit var router: ScreenTracker

    /**
     * Scoped to this fragment, unlike readViewModel.
     */
    private val profileViewModel: PreferencesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PreferencesViewModel::class.java)
    }

    /**
     * Scoped to the activity, so its topicLiveData outlives this fragment; onDetach detaches from
     * it and replaces it for that reason.
     */
    private val readViewModel: ResearchStudiesViewModel by lazy {
        ViewModelProvider(activity!!, viewModelFactory).get(ResearchStudiesViewModel::class.java)
    }
    lateinit var articleAdapterRead: ForYouFeedAdapter
    lateinit var binding: BaseMessageBinding

    /**
     * Stays null until the first successful load.
     */
    private var topicDetailModel: TopicCategoryArticlesState? = null
    /**
     * Last follow choice made by the user; showFollowToast reads it to pick the following or
     * unfollowing message.
     */
    private var following: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pa_read_category_view, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        setupBackButton()
        loadArticles()
    }

    /**
     * Because readViewModel lives with the activity, its live data would otherwise keep this
     * observer and still hold the last topic. A fresh MutableLiveData means the next instance
     * starts without the old result.
     */
    override fun onDetach() {
        super.onDetach()
        readViewModel.topicLiveData.removeObserver(topicDetailObserver)
        readViewModel.topicLiveData = MutableLiveData()
    }

    fun setupViews() {
        // Tablets get a two-column grid in which GridSpanSizeLookup makes every seventh item span
        // both columns; phones get a single-column list.
        if (RenneVo.isTablet()) {
            val gridLayoutManager = GridLayoutManager(context, 2).apply {
                orientation = RecyclerView.VERTICAL
                spanSizeLookup = GridSpanSizeLookup()
            }
            binding.recyclerView.layoutManager = gridLayoutManager
        } else
            binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.container.setOnClickListener { onFollowClick(it) }

        // Same adapter instance that handleTopicDetail later fills.
        binding.recyclerView.adapter = getOrCreateArticleAdapter()
        // Both observers are tied to this fragment's lifecycle, so they receive updates only while
        // it is at least started.
        readViewModel.topicLiveData.observe(this, topicDetailObserver)
        profileViewModel.saveCompleted.observe(this, followObserver)
    }

    override fun showLoading() {
        binding.progressBar.visibility = VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = GONE
    }

    override fun showErrorMessage(message: String) {}

    private fun showContent() {
        binding.recyclerView.visibility = VISIBLE
        binding.includedItem.root.visibility = GONE
    }

    /**
     * The label text is the only record of the current state: if it shows the follow string, the
     * user is now following, otherwise unfollowing. The button changes before the save result is
     * known.
     */
    private fun onFollowClick(v: View) {
        if (binding.titleView.text == getString(R.string.category_follow)) {
            showFollowingButton()
            setFollowing(true)
        } else {
            showFollowButton()
            setFollowing(false)
        }
    }

    /**
     * Hides the progress bar on every emission, whatever its state, before handling it.
     */
    private val topicDetailObserver: Observer<Resource<TopicCategoryArticlesState>> = Observer {
        hideLoading()
        handleTopicDetail(it)
    }

    private val followObserver: Observer<Boolean> = Observer { showFollowToast(it) }

    private fun showFollowButton() {
        binding.titleView.text = getString(R.string.category_follow)
        binding.titleView.setTextAppearance(R.style.LatoBoldGrey)
        binding.icon.setImageResource(R.drawable.ic_follow)
    }

    private fun showFollowingButton() {
        binding.titleView.text = getString(R.string.category_following)
        binding.titleView.setTextAppearance(R.style.BlueLatoBoldText)
        binding.icon.setImageResource(R.drawable.ic_following)
    }

    private val categoryId: String
        get() = arguments?.getString(KEY_CATEGORY_ID, "") ?: ""

    private val deeplinkScreen: String
        get() = arguments?.getString(KEY_DEEPLINK_SCREEN, "") ?: ""

    /**
     * True only when the screen was opened from the hub detail screen, which switches loadArticles
     * to loadTopicCategory.
     */
    private fun isDeeplinkFromHub(): Boolean = deeplinkScreen == "READ_HUB_DETAIL_SCREEN"

    /**
     * True only when categoryId equals this one fixed id. It picks the origin given to opened
     * articles and is passed to loadTopic and to the adapter.
     */
    private fun isHubTopic(): Boolean =
        StringUtils.isNotNullOrEmpty(categoryId) && categoryId == "00000000-0000-0000-0000-00000000012"

    /**
     * Empty until a topic has loaded.
     */
    private val topicName: String
        get() = if (topicDetailModel != null) topicDetailModel!!.topicCategoryName else ""

    /**
     * Chooses the view model call from the arguments. For example, a deeplink screen of
     * READ_HUB_DETAIL_SCREEN loads by category, and any other value, including empty, loads the
     * topic with the hub flag.
     */
    private fun loadArticles() {
        if (isDeeplinkFromHub()) readViewModel.loadTopicCategory(categoryId)
        else readViewModel.loadTopic(categoryId, isHubTopic())
    }

    private fun setupBackButton() {
        binding.includedItem.retryButton.setOnClickListener(::onRetryClick)
    }

    /**
     * Hides the error panel and shows the progress bar before reloading; topicDetailObserver hides
     * the bar again when the next result arrives.
     */
    private fun onRetryClick(v: View) {
        binding.includedItem.root.visibility = GONE
        showLoading()
        loadArticles()
    }

    /**
     * For the hub topic the origin is the loaded topic name, otherwise the topic-category source.
     * categoryId goes in as the topic id, which BaseArticleFragment uses to return to this
     * category on error.
     */
    private fun createArticleArgs(articleId: String): ArticleArgs = ArticleArgs(articleId,
        if (isHubTopic()) topicName else FeedSource.FROM_TOPIC_CATEGORY.value,
        categoryId)

    /**
     * Replaces the list with the error message and hides the retry button.
     */
    private fun showError() {
        binding.includedItem.messageText.text = getString(R.string.error_article_msg)
        binding.includedItem.retryButton.visibility = GONE
        binding.includedItem.root.visibility = VISIBLE
        binding.recyclerView.visibility = GONE
    }

    /**
     * The flag is stored even before a topic has loaded, but nothing is saved then. Once a topic
     * is loaded, the choice goes into categoryTags keyed by the topic category id, replacing any
     * earlier entry for that id. Then the categories are saved and the change is tracked.
     */
    private fun setFollowing(following: Boolean) {
        this.following = following
        if (topicDetailModel != null) {
            val topicOpts = profileViewModel.categoryTags
            topicOpts[topicDetailModel!!.topicCategoryId] = TopicOptRequest(topicDetailModel!!.topicCategoryId, following)
            profileViewModel.saveCategories(Pair2(false, false), requireContext())
            trackPreferenceChange(following)
        }

    }

    /**
     * Only a true result with a loaded topic gives a toast, worded from the last follow choice. A
     * false result, or a missing topic, shows the API failure snackbar instead.
     */
    private fun showFollowToast(follow: Boolean) {
        if (follow && topicDetailModel != null) {
            val text: String = if (following)
                getString(R.string.following_toast_msg, topicDetailModel!!.topicCategoryName)
            else
                getString(R.string.Unfollowing_toast_msg, topicDetailModel!!.topicCategoryName)
            ToastUtils.showToast(context, text, R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM)
        } else {
            SnackbarHelper.showError(view, getString(R.string.error_api_failure)).show()
        }
    }

    /**
     * On success, the header and list are shown. The follow button is set only for pinned topics,
     * an empty article list shows the error panel, and a page view is tracked only when both the
     * category id and the name are non-empty. Any exception here, such as data that is not a
     * TopicCategoryArticlesState, shows the error panel, as does an Error state. Other states
     * change nothing beyond the progress bar already hidden.
     */
    private fun handleTopicDetail(resource: Resource<TopicCategoryArticlesState>) {
        if (resource.state == ResourceState.Success) {
            showContent()
            try {
                topicDetailModel = resource.data as TopicCategoryArticlesState
                binding.subtitleView.text = topicDetailModel!!.topicCategoryName
                binding.setLoading(topicDetailModel!!.pinned)
                if (topicDetailModel!!.pinned)
                    if (topicDetailModel!!.followed)
                        showFollowingButton()
                    else
                        showFollowButton()
                if (topicDetailModel!!.articlesModel.isEmpty()) {
                    showError()
                } else {
                    showContent()
                    val adapter: ForYouFeedAdapter = getOrCreateArticleAdapter()
                    adapter.setItems(topicDetailModel!!.articlesModel, topicDetailModel!!.action, isHubTopic())
                }
                if (StringUtils.isNotNullOrEmpty(topicDetailModel!!.topicCategoryId)) {
                    if (StringUtils.isNotNullOrEmpty(topicDetailModel!!.topicCategoryName)) {
                        val eventData: MutableMap<String, Any?> = HashMap<String, Any?>()
                        eventData["topicCategoryId"] = topicDetailModel!!.topicCategoryId
                        eventData["topicCategory"] = topicDetailModel!!.topicCategoryName
                        eventData["section_Name"] = "YourReads"
                        AnalyticsTracker.trackEvent(EventName.EVENT_PAGEVIEW.eventName, eventData)
                    }
                }
            } catch (exception: Exception) {
                showError()
            }
        } else if (resource.state == ResourceState.Error) {
            showError()
        }

    }

    private fun openArticle(articleId: String) {
        router.navigate("READ_ARTICLE_SCREEN", createArticleArgs(articleId))
    }

    /**
     * Created on first use only, so setupViews and every later load share one adapter, whose
     * clicks open articles through the router.
     */
    private fun getOrCreateArticleAdapter(): ForYouFeedAdapter {
        if (!::articleAdapterRead.isInitialized) {
            val articleClickListener: ValueConsumer<String> = ValueConsumer(::openArticle)
            articleAdapterRead = ForYouFeedAdapter(childFragmentManager, articleClickListener)
        }
        return articleAdapterRead
    }

    /**
     * Enable and disable are always sent as opposite flags. For example, following gives
     * ENABLE_PREFERENCES 1 and DISABLE_PREFERENCES 0, and unfollowing the reverse.
     */
    private fun trackPreferenceChange(selected: Boolean) {
        val eventData: HashMap<EventParameter, String?> = HashMap()
        eventData[EventParameter.PAGE_NAME] = EventParameter.TOPIC_CATEGORY_PAGE.value

        if (selected) {
            eventData[EventParameter.ENABLE_PREFERENCES] = "1"
            eventData[EventParameter.DISABLE_PREFERENCES] = "0"

        } else {
            eventData[EventParameter.DISABLE_PREFERENCES] = "1"
            eventData[EventParameter.ENABLE_PREFERENCES] = "0"
        }
        eventData[EventParameter.PATIENT_ID] = readViewModel.getCurrentTitle()
        TelemetryTracker.trackEventWithParams(EventCategory.PATIENT_READ_CONTENT_PREFERENCE,
            EventAction.SETTING_PREFERENCE,
            eventData)

    }

    companion object {
        private const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        private const val KEY_DEEPLINK_SCREEN = "KEY_DEEPLINK_SCREEN"

        /**
         * The category id comes from the args' topicId, and the deeplink screen decides how
         * loadArticles loads.
         */
        fun newInstance(args: ArticleArgs): Fragment = CategoryDetailFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CATEGORY_ID, args.topicId)
                putString(KEY_DEEPLINK_SCREEN, args.deeplinkScreen)
            }
        }
    }

    /**
     * For example, positions 0, 7 and 14 fill both columns, while positions 1 to 6 sit two to a
     * row. Each full-width item therefore heads a block of six half-width ones.
     */
    class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            //full width (2 span)
            return if (position % 7 == 0) 2 else 1//half width (1 span)
        }
    }
}
