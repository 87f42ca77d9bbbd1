/*
 * Lists the resources for one triage topic and routes a tapped resource either to an in-app web
 * page or to the triage form. The TriageTopicModel in the arguments supplies the header text. It
 * also gives the id and name passed to ItemSelectionPresenter.handleSelection on every start and
 * on each try-again tap. The presenter answers through the SelectionView callbacks, which switch
 * visibility between the recycler in thirdSection, firstSection with its go-back button and
 * secondSection with its try-again button. Tapping a LINK resource sends analytics and opens the
 * link, while any other type opens the form screen with that resource.
 */
package app.triage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsEvent
import analytics2.AnalyticsTracker as EventLogger
import app.articles.StringUtils
import app.databinding.TriageResourcesBinding
import app.form.model.ResourceType
import app.form.model.TriageResourceModel
import app.form.model.TriageTopicModel
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.presentation.ItemSelectionPresenter
import app.presentation.SelectionView
import app.schedule.dialog.BaseView
import app.triage6.TriageResourceAdapter
import app.ui3.DebouncedClickListener
import app.ui3.SpacingItemDecoration
import app.util.ScreenTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R

public class TriageResourcesFragment : SnackbarFragment(), SelectionView {
    @Inject
    public lateinit var presenter: ItemSelectionPresenter
    @Inject
    public lateinit var router6: ScreenTracker
    private lateinit var backButton: Button
    lateinit var binding: TriageResourcesBinding
    private lateinit var resourcesAdapter: TriageResourceAdapter
    private lateinit var resourcesRecyclerView: RecyclerView
    private lateinit var tryAgainButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TriageResourcesBinding.inflate(LayoutInflater.from(context), container, false)
        setupViews()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // Both double-bangs throw if the topic's id or name is null. Running this on every start
        // reloads the list each time the screen returns.
        presenter.handleSelection(readTopicModelArgument().id!!, readTopicModelArgument().name!!)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String) {
        // The message is ignored. The list and firstSection are hidden, and secondSection with the
        // try-again button is shown.
        resourcesRecyclerView.visibility = View.GONE
        binding.firstSection.root.visibility = View.GONE
        binding.secondSection.root.visibility = View.VISIBLE
    }

    override fun showItems(resultModel: List<TriageResourceModel>) {
        // Only hands the items to the adapter. Section visibility is left to showEmptyView and
        // hideEmptyView.
        resourcesAdapter.setResources(resultModel)
    }

    override fun showEmptyView() {
        // Leaves the recycler as the only visible section.
        resourcesRecyclerView.visibility = View.VISIBLE
        binding.firstSection.root.visibility = View.GONE
        binding.secondSection.root.visibility = View.GONE
    }

    override fun hideEmptyView() {
        resourcesRecyclerView.visibility = View.GONE
        // Leaves firstSection, which holds the go-back button, as the only visible section.
        binding.firstSection.root.visibility = View.VISIBLE
        binding.secondSection.root.visibility = View.GONE
    }

    /**
     * Must run before any presenter callback, because the view fields and resourcesAdapter are
     * lateinit and are assigned here.
     */
    fun setupViews() {
        resourcesRecyclerView = binding.thirdSection.recyclerView
        backButton = binding.firstSection.goBackButton
        tryAgainButton = binding.secondSection.btnResourcesTryAgain
        tryAgainButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                // Retry repeats the same selection request that onStart makes.
                presenter.handleSelection(readTopicModelArgument().id!!, readTopicModelArgument().name!!)
            }
        })
        backButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                // Back goes to the topics screen by route name, with no argument.
                router6.navigateTo("TRIAGE_TOPICS_SCREEN", null)
            }
        })
        bindTopicHeader()
        setupRecyclerView()
    }

    private fun bindTopicHeader() {
        readTopicModelArgument().run {
            // The topic name goes into the subtitle and the description into the title.
            binding.subtitleText.text = name
            binding.titleText.text = description
        }
    }

    private fun setupRecyclerView() {
        resourcesAdapter = TriageResourceAdapter { data ->
            handleResourceClick(data!!)
        }
        val orientation = SpacingItemDecoration.Orientation.VERTICAL
        // The vertical spacing comes from the appointment_card_margin_top dimension, with 0 as the
        // second argument.
        resourcesRecyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.appointment_card_margin_top),
                0, orientation))
        resourcesRecyclerView.layoutManager = LinearLayoutManager(activity)
        resourcesRecyclerView.adapter = resourcesAdapter
    }

    private fun readTopicModelArgument(): TriageTopicModel {
        // Throws when the arguments or the stored topic are missing.
        return arguments?.getParcelable<TriageTopicModel>(KEY_TRIAGE_TOPIC_MODEL)!!
    }

    /**
     * Logs EVENT_PAGEVIEW with topic id and name, resource id and name, and section "Triage" only
     * when both names are non-empty. A null name is treated as empty through the elvis default.
     */
    private fun trackResourceView(resource: TriageResourceModel) {
        if (StringUtils.isNotEmpty(readTopicModelArgument().id.toString())) {
            val topicName = readTopicModelArgument().name
            if (StringUtils.isNotEmpty(topicName ?: "") && StringUtils.isNotEmpty(
                    resource.resourceId.toString()
                )
            ) {
                if (StringUtils.isNotEmpty(resource.name ?: "")) {
                    val trackEventMap: HashMap<String, Any> = HashMap()
                    trackEventMap["topicCategoryId"] = readTopicModelArgument().id.toString()
                    trackEventMap["topicCategory"] = readTopicModelArgument().name ?: ""
                    trackEventMap["resourceId"] = resource.resourceId.toString()
                    trackEventMap["resourceName"] = resource.name ?: ""
                    trackEventMap["section_Name"] = "Triage"
                    EventLogger.logEvent(AnalyticsEvent.EVENT_PAGEVIEW.eventName, trackEventMap)
                }
            }
        }
    }

    private fun handleResourceClick(resource: TriageResourceModel) {
        // extraKeyTwo is shared state. AlertDialogFragment later sends it as RESOURCE_NAME, so it
        // is set here before any branch. A null name throws.
        AnalyticsTracker.extraKeyTwo = resource.name!!
        if (resource.topicResourceType === ResourceType.LINK) {
            // The match ignores case and can occur anywhere in the name. "Exercise Video 2" sends
            // VIDEO_PLAYED, while "Back pain guide" sends PATIENT_INFO_ARTICLE with name and link.
            if (resource.name!!.contains("video", true)) {
                val eventTrackingParams = HashMap<AnalyticsTracker.EventParameter, String?>()
                eventTrackingParams[AnalyticsTracker.EventParameter.VIDEO_NAME] = resource.name
                eventTrackingParams[AnalyticsTracker.EventParameter.CARD_NAME] =
                    AnalyticsTracker.extraKey
                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.TRIAGE,
                    AnalyticsTracker.EventName.VIDEO_PLAYED,
                    eventTrackingParams
                )
            } else {
                val eventTrackingParams = HashMap<AnalyticsTracker.EventParameter, String?>()
                eventTrackingParams[AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_NAME] =
                    resource.name
                eventTrackingParams[AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_LINK] =
                    resource.link
                eventTrackingParams[AnalyticsTracker.EventParameter.CARD_NAME] =
                    AnalyticsTracker.extraKey
                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.TRIAGE,
                    AnalyticsTracker.EventName.PATIENT_INFO_ARTICLE,
                    eventTrackingParams
                )
            }
            // The page view is logged after the category event and before the link opens. A null
            // link opens as "".
            trackResourceView(resource)
            router.openUrlInSameTask(activity!!, WebViewArguments(resource.link ?: ""))
        } else {
            // Every resource type other than LINK goes to the form screen with the resource as its
            // argument.
            router6.navigateTo("TRIAGE_FORM_SCREEN", resource)
        }
    }

    override fun showErrorState(errorModel: BaseView.ErrorModel) {
        // Only connection errors use the base class handling. Every other type shows the try-again
        // section through showError.
        if (errorModel.type === BaseView.ErrorType.CONNECTION_ERROR) {
            super.showErrorState(errorModel)
        } else {
            showError("")
        }
    }

    public companion object FACTORY {
        private const val KEY_TRIAGE_TOPIC_MODEL = "KEY_TRIAGE_TOPIC_MODEL"

        public fun newInstance(triageTopicModel: TriageTopicModel): Fragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_TRIAGE_TOPIC_MODEL, triageTopicModel)
            val resourcesFragment = TriageResourcesFragment()
            resourcesFragment.arguments = bundle
            return resourcesFragment
        }
    }
}
