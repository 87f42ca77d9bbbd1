/*
 * Shows a searchable list of triage topics and turns the presenter's callbacks into list, empty,
 * error and loading states. Typing in the search box is passed to the presenter through a text
 * watcher that is registered between onStart and onStop. The presenter's answers arrive through
 * the ConfirmView methods. Choosing a topic logs card and page-view analytics and then navigates
 * to the resources screen. A search string passed in the arguments is held in searchText until the
 * first topic list arrives, and is then put into the search box once.
 */
package app.triage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articles.StringUtils
import app.databinding.TopicSearchBaseBinding
import javax.inject.Inject
import app.form.model.TriageTopicModel
import app.payment.SnackbarFragment
import app.presentation.ConfirmView
import app.presentation.MessagePresenter
import app.schedule.dialog.BaseView
import app.triage6.TriageTopicAdapter
import app.analytics.AnalyticsEvent
import analytics2.AnalyticsTracker as EventTracker
import app.ui3.SpacingItemDecoration
import app.util.ScreenTracker
import analytics2.AnalyticsTracker
import uk.co.patient.rennevo.R

class TriageTopicsFragment: SnackbarFragment(), ConfirmView {

    lateinit var binding: TopicSearchBaseBinding

    private lateinit var topicsList: RecyclerView
    private lateinit var tryAgainButton: Button

    private lateinit var textWatcher: TextWatcher

    @Inject lateinit var mRouter: ScreenTracker
    @Inject lateinit var presenter: MessagePresenter

    private lateinit var topicAdapter: TriageTopicAdapter

    /**
     * Holds the pending search from the arguments. It is non-empty only between
     * readSearchArguments and the next showOptions or onStop.
     */
    private var searchText: String = ""

    private fun setupTopicList() = with(binding.topicsContainer) {
            topicsList = topicsRecyclerView
            val spacing = resources.getDimensionPixelOffset(R.dimen.appointment_card_margin_top)
            // Adds a vertical gap the size of the card margin between rows, with no horizontal
            // offset.
            val space = SpacingItemDecoration(spacing, 0, SpacingItemDecoration.Orientation.VERTICAL)
            topicsList.addItemDecoration(space)

            topicsList.layoutManager = LinearLayoutManager(activity)
            // The adapter callback sends each tapped topic to onTopicSelected. setTopics on this
            // adapter is what both showOptions and showSummary update.
            topicAdapter = TriageTopicAdapter { onTopicSelected(it!!) }
            topicsList.adapter = topicAdapter
    }

    private fun setupSearchWatcher() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {} // not in use
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not in use
            }

            // Any non-empty text, even one character, is sent to the presenter as a query.
            // Clearing the box calls dismiss instead of sending an empty query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (StringUtils.isNotEmpty(s)) {
                    presenter.showMessage(s.toString())
                } else {
                    presenter.dismiss()
                }
            }
        }

        binding.etTopicSearch.addTextChangedListener(textWatcher)
    }

    private fun setupTryAgainButton() = with(binding.errorTopicsContainer) {
        tryAgainButton = retryButton

        // Hides only the error panel before calling presenter.dismiss. This handler does not show
        // the topic list again; dismissView is the method that restores it.
        tryAgainButton.setOnClickListener {
            binding.errorTopicsContainer.root.visibility = View.GONE
            presenter.dismiss()
        }
    }

    private fun trackCardAnalytics(cardName: String?){
        var bookTestCardParams: HashMap<AnalyticsTracker.EventParameter, String?> =
            hashMapOf()

        // Both branches report NO_RESULT as False because a card was tapped. A non-empty search
        // also adds the typed text. For example, tapping Fever after typing fev sends
        // CARD_NAME=Fever, NO_RESULT=False and SEARCH_RESULT=fev.
        if(binding.etTopicSearch.text.isEmpty()){
            bookTestCardParams = hashMapOf(
                AnalyticsTracker.EventParameter.CARD_NAME to cardName,
                AnalyticsTracker.EventParameter.NO_RESULT to "False"
            )
            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.TRIAGE,
                AnalyticsTracker.EventName.CARD,
                bookTestCardParams
            )
        }else{
            bookTestCardParams = hashMapOf(
                AnalyticsTracker.EventParameter.CARD_NAME to cardName,
                AnalyticsTracker.EventParameter.NO_RESULT to "False",
                AnalyticsTracker.EventParameter.SEARCH_RESULT to binding.etTopicSearch.text.toString()
            )
            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.TRIAGE,
                AnalyticsTracker.EventName.CARD,
                bookTestCardParams
            )
        }

    }

    // Logs a page view for the selected topic when it has an id and a name
    private fun trackPageView(topicModel: TriageTopicModel){

        // orEmpty turns a null name into an empty string, so a topic without a name sends no
        // page-view event.
        if(StringUtils.isNotEmpty(topicModel.id.toString()) && StringUtils.isNotEmpty(topicModel.name.orEmpty())){
            val pageViewParams = HashMap<String, Any>().apply {
                put("topicCategoryId", topicModel.id.toString())
                put("topicCategory",topicModel.name.orEmpty())
                put("section_Name","Triage")
            }
            EventTracker.trackEvent(AnalyticsEvent.EVENT_PAGEVIEW.eventName, pageViewParams)
        }

    }

    /**
     * Both analytics calls run before navigateTo, and AnalyticsTracker.extraKey is already set to
     * the topic name when they do.
     */
    private fun onTopicSelected(topic: TriageTopicModel) {
        AnalyticsTracker.extraKey = topic.name
        trackCardAnalytics(topic.name)
        trackPageView(topic) // Track page view event
        mRouter.navigateTo("TRIAGE_RESOURCES_SCREEN", topic)
    }

    private fun readSearchArguments() {
        arguments?.apply {
            // A missing key gives the empty default. Missing arguments skip this block, so
            // searchText keeps its empty value.
            searchText = getString("KEY_TOPIC_SEARCH_STRING", "")
        }
        // Blanking the stored argument makes the search apply only once. A later onCreateView on
        // the same fragment reads an empty string.
        arguments?.putString("KEY_TOPIC_SEARCH_STRING", "") // Clear search string
    }

    override fun showConfirm() {

        // The no-result event is sent only for a non-empty search, and only when the empty state
        // is not already showing. Repeated empty answers on the same screen therefore log once.
        if(binding.etTopicSearch.text.toString().isNotEmpty() && binding.emptyTopicsContainer.root.visibility != View.VISIBLE){
            var bookTestSearchParams: HashMap<AnalyticsTracker.EventParameter, String> =
                hashMapOf(
                    AnalyticsTracker.EventParameter.NO_RESULT to  "True",
                    AnalyticsTracker.EventParameter.SEARCH_RESULT to binding.etTopicSearch.text.toString()
                )
            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.TRIAGE,
                AnalyticsTracker.EventName.CARD,
                bookTestSearchParams
            )
        }

        with(binding) {
            emptyTopicsContainer.root.visibility = View.VISIBLE
            topicsContainer.root.visibility = View.GONE
        }

    }

    override fun showOptions(options: List<TriageTopicModel>) {
        topicAdapter.setTopics(options)
        // setText fires the search watcher when it is registered, so the pending string is run as
        // a search. Clearing searchText afterwards keeps later lists from putting it back.
        if (StringUtils.isNotEmpty(searchText)) {
            binding.etTopicSearch.setText(searchText)
            searchText = ""
        }
    }

    override fun showErrorState(error: BaseView.ErrorModel) {
        when {
            // Connection errors go to the base fragment's handling. Every other error type shows
            // the local retry panel.
            error.type == BaseView.ErrorType.CONNECTION_ERROR -> super.showErrorState(error)
            else -> showTryAgain("")
        }
    }

    fun showTryAgain(message: String?) {
        with(binding) {
            errorTopicsContainer.root.visibility = View.VISIBLE
            topicsContainer.root.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TopicSearchBaseBinding.inflate(
            LayoutInflater.from(context), container, false)

        with(binding) {
            setupTopicList()
            setupTryAgainButton()
            readSearchArguments()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        setupSearchWatcher()

        presenter.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // The watcher is removed before the box is cleared, so the setText below does not reach
        // the presenter. The presenter is then detached.
        binding.etTopicSearch.removeTextChangedListener(textWatcher)
        searchText = ""
        binding.etTopicSearch.setText("")
        presenter.detach()
    }

    override fun showSummary(result: List<TriageTopicModel>) {
        topicAdapter.setTopics(result)
    }

    override fun setLoading(loading: Boolean) = with(binding) {
        pbTopics.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Restores the normal list state: the search bar and the list are visible, and the empty and
     * error panels are hidden.
     */
    override fun dismissView() = with(binding) {
        linearTopicSearch.visibility = View.VISIBLE
        topicsContainer.root.visibility = View.VISIBLE
        emptyTopicsContainer.root.visibility = View.GONE
        errorTopicsContainer.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.pbTopics.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.pbTopics.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        fun newInstance(searchString: String? = null) : Fragment {
            return TriageTopicsFragment().apply {
                    if (searchString != null) {
                        val bundle = Bundle().apply {
                            putString("KEY_TOPIC_SEARCH_STRING", searchString)
                        }
                        arguments = bundle
                    }
                }
            }
        }
 }
