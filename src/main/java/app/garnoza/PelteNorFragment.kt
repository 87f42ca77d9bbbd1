/*
 * Drives a clinical research study screen through a chain of view model loads, each observed on
 * the view's lifecycle. onStart requests global settings, and a successful result records consent
 * and requests the landing page. The landing page result fills a video WebView, an article list, a
 * markdown description and a call-to-action button. A confirmed consent dialog or the access
 * button then requests consents, and that result switches the screen to the study list or an empty
 * state. The fields studyAccessible and consentGiven are shared by these steps and decide which
 * description, tracking event and flow each tap takes.
 */
package app.garnoza

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import app.databinding.SettingsBinding
import app.home.feed.NavigationEvent
import app.home.sections.ForYouFeedAdapter
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.research.PelteNorViewModel
import app.resource.Resource
import app.resource.ResourceState
import app.study.Study
import app.study.StudyContent
import app.study.StudyPartition
import app.ui3.SpanUtils
import app.ui3.ToastUtils
import app.util.CustomTabsLauncher
import app.util.ScreenTracker
import ellazo.ui.EllaZoAdapter
import ru.noties.markwon.Markwon
import ru.noties.markwon.SpannableConfiguration
import ru.noties.markwon.SpannableFactoryDef
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * A fragment managing the research study list screen
 */
class PelteNorFragment : SnackbarFragment() {
    /**
     * Builds a new instance with no arguments.
     */
    companion object FACTORY {
        fun create(): Fragment {
            return PelteNorFragment()
        }
    }

    /**
     * Copied from the landing page's videoEnabled, and false when the data or the field is null.
     * It picks the tracking event, the description variant and whether confirming restarts the
     * flow.
     */
    private var studyAccessible = false
    /**
     * True only when the settings result is exactly true, so null or false both count as false. It
     * is also set to true when the consent dialog returns true.
     */
    private var consentGiven = false

    /**
     * Assigned in onCreateView before setupViews runs, because every observer and listener below
     * reads it.
     */
    private lateinit var binding: SettingsBinding

    /**
     * The adapter that displays the research studies
     */
    private val pelteNorStudyAdapter: EllaZoAdapter by lazy { EllaZoAdapter(ValueConsumer { onRelevantStudy(it)  } ) }
    /**
     * Created only by ensureArticleAdapter. Read it through that method so it is never accessed
     * before initialisation.
     */
    lateinit var articleAdapterRead: ForYouFeedAdapter

    /**
     * Scoped to the activity through requireActivity, so the same instance outlives this
     * fragment's view. It is lazy and must first be touched after the fragment is attached.
     */
    private val pelteNorViewModel: PelteNorViewModel by lazy {
        ViewModelProviders.of(
                requireActivity(),
                viewModelFactory
            ).get(PelteNorViewModel::class.java)

    }

    /**
     * Must be set before openReadArticle or onRelevantStudy run, or the lateinit access throws.
     */
    lateinit var rxRouter: ScreenTracker

    /**
     * Observes settingsState. On success it records consent and then calls loadLandingPage, so the
     * landing page is always rendered after consentGiven has been updated.
     */
    private val consentStatusObserver = Observer<Resource<Boolean>> { consentData ->
        when (consentData.state) {
            ResourceState.Success -> {
                hideProgress()
                consentGiven = consentData.data == true
                pelteNorViewModel.loadLandingPage()
            }
            ResourceState.Error -> {
                hideProgress()
                // showError only toggles the error flags and does not use its message argument.
                showError("")
            }
            ResourceState.Loading -> {
                showProgress()
            }
        }
    }

    /**
     * Observes landingPageState and renders the landing section: video, articles, description,
     * button text and topics visibility.
     */
    private val landingPageObserver = Observer<Resource<StudyContent>> { landingPageData ->
        when (landingPageData.state) {
            ResourceState.Success -> {
                hideProgress()
                // Clears the error and empty flags so that a previous failure does not cover the
                // new content.
                binding.thirdFlag = false
                binding.secondFlag = false

                val data = landingPageData.data
                studyAccessible = data?.videoEnabled ?: false
                // Appends a fixed player query string to videoURL.
                val youtubeContentUrl = "${data?.videoURL}?enablejsapi=1&modestbranding=1&rel=0&iv_load_policy=3&controls=0"

                loadVideoEmbed(youtubeContentUrl)

                // Goes through ensureArticleAdapter, so the same instance that setupViews attached
                // gets the items whichever one runs first.
                ensureArticleAdapter().setItems(data?.articles, null, false, true)

                // This local value shadows the observer parameter and is read back from
                // landingPageState's current value.
                val landingPageData = pelteNorViewModel.landingPageState.value

                // Uses the consent text if either flag is true. For example, accessible false with
                // consent true gives the with-consent text, and both false gives the
                // without-consent text. A null value falls back to an empty string.
                val description = if (studyAccessible || consentGiven){
                    landingPageData?.data?.descriptionMarkdownWithConsent ?: ""
                } else {
                    landingPageData?.data?.descriptionMarkdownWithoutConsent ?: ""
                }

                renderDescription(description)
                // Shows the landing row and hides the study list content.
                binding.rowTwo.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                binding.listSection.confirmButton.text = data?.ctaText ?: ""
                // Hidden only when consent is given and the study is not accessible. Every other
                // combination shows it.
                binding.listSection.topicsContainer.visibility = if (consentGiven && !studyAccessible) View.GONE else View.VISIBLE
            }
            ResourceState.Error -> {
                hideProgress()
                showError("")
            }
            ResourceState.Loading -> {
                showProgress()
            }
        }
    }

    /**
     * Observes consentsState. On success it hides the landing row, then shows the list when a
     * partition arrived or the empty state when the payload is null.
     */
    private val studyDataObserver = Observer<Resource<StudyPartition>> { studyData ->
        when (studyData.state) {
            ResourceState.Success -> {
                hideProgress()
                binding.apply {
                    rowTwo.visibility = View.GONE
                }
                // The list shown is read from pelteNorViewModel.consentSummary, not from this
                // payload.
                studyData.data?.let {
                    showStudyList()
                } ?: showEmptyState()
            }
            ResourceState.Error -> {
                hideProgress()
                showError("")
            }
            ResourceState.Loading -> {
                showProgress()
            }
        }
    }

    /**
     * Logs the article id, or an empty string for null, under the research category, then
     * navigates to the read detail screen with the same id.
     */
    private fun openReadArticle(id: String?) {
        val map = HashMap<EventParameter, String>()
        map[EventParameter.ARTICLE_ID] = id ?: ""
        AnalyticsTracker.trackEventWithParams(
            EventCategory.CLINICAL_RESEARCH_STUDIES,
            EventName.CLINICAL_STUDY_ARTICLE, map
        )
        rxRouter.navigateTo("READ_DETAIL_SCREEN", NavigationEvent("", "READ_ARTICLE_SCREEN", id ?: ""))
    }

    /**
     * Turns on JavaScript and wide-viewport layout for the WebView, wraps the URL in an inline
     * iframe, and intercepts link taps.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadVideoEmbed(youtubeContentUrl: String) {
        binding.listSection.webView.settings.javaScriptEnabled = true
        binding.listSection.webView.settings.useWideViewPort = true
        binding.listSection.webView.settings.loadWithOverviewMode = true
        // An alpha of 1 out of 255 leaves the background almost fully transparent.
        binding.listSection.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        binding.listSection.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        val data = "<html><body><iframe width=\"100%\" height=\"600\" src=\"$youtubeContentUrl\" " +
                "frameborder=\"0\" splashscreen; \"></iframe></body></html>"
        binding.listSection.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL. Only URLs that match none of
            // the three string resources return false and load in place.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.toString().contains(getString(R.string.text_youtube_url)) || request.url.toString().contains(getString(R.string.text_youtube_url1))) {
                    try {
                        // Tries the YouTube app package first, in a new task.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setPackage("com.google.android.youtube")
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                        startActivity(intent)
                    }

                } else if(request.url.toString().contains(getString(R.string.text_google_support_link))){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                    startActivity(intent)
                } else {
                    return false
                }
                return true
            }
        }
        // Loads the HTML string under the base URL from the string resource, with no history URL.
        binding.listSection.webView.loadDataWithBaseURL(
            getString(R.string.text_youtube_link), data, "text/html",
            "UTF-8", null
        )
    }

    /**
     * Sets only secondFlag, clearing the first and third flags.
     */
    private fun showEmptyState() {
        binding.secondFlag = true
        binding.firstFlag = false
        binding.thirdFlag = false
    }

    /**
     * Skips rendering while the fragment has no context, because requireContext would throw.
     * Markwon renders the markdown into the description view using TitleSpanProvider's styles.
     */
    private fun renderDescription(descriptionMarkdown: String) {
        if (context != null) {

            val primary = ContextCompat.getColor(requireContext(), R.color.primary)
            val darkGray = ContextCompat.getColor(requireContext(), R.color.dark_gray)
            val markdownConfig = SpannableConfiguration.builder(requireContext())
                .factory(TitleSpanProvider(darkGray, primary))
                .build()
            Markwon.setMarkdown(
                binding.listSection.description, markdownConfig,
                descriptionMarkdown
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, so the returned root is attached by the fragment
        // framework.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_clinical_research_trails, container, false)
        setupViews()

        return binding.root
    }

    /**
     * Reloads settings each time the fragment starts, which restarts the settings-to-landing
     * chain.
     */
    override fun onStart() {
        super.onStart()
        pelteNorViewModel.loadGlobalSettings()
    }

    /**
     * Setup the views and click listeners for this screen
     */
    fun setupViews() {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again with the next view.
        pelteNorViewModel.settingsState.observe(
            viewLifecycleOwner,
            consentStatusObserver
        )
        pelteNorViewModel.consentsState.observe(
            viewLifecycleOwner,
            studyDataObserver
        )
        pelteNorViewModel.landingPageState.observe(
            viewLifecycleOwner,
            landingPageObserver
        )

        binding.itemList.layoutManager = LinearLayoutManager(activity)
        binding.itemList.adapter = pelteNorStudyAdapter
        binding.listSection.articles.adapter = ensureArticleAdapter()
        // The tag lookup stops a second dialog from opening on repeated taps. Only a true result
        // hides both sections and loads consents.
        binding.sectionHeader.accessStudyButton.setOnClickListener {
            if (childFragmentManager.findFragmentByTag(EllaZoDialog::class.java.name) == null) {
                val dialog= EllaZoDialog.newInstance()
                dialog.setValueCallback(ValueConsumer {
                    if (it)
                    {
                        binding.rowTwo.visibility = View.GONE
                        binding.contentLayout.visibility = View.GONE
                        pelteNorViewModel.loadConsents()
                    }
                })
                dialog.show(childFragmentManager,EllaZoDialog::class.java.name)          }

        }
        binding.listSection.confirmButton.setOnClickListener {

            // The event is chosen before branching: ACCESS_STUDIES when the study is accessible,
            // otherwise YES_I_AM_INTERESTED.
            trackClick(if (studyAccessible)  EventName.ACCESS_STUDIES else EventName.YES_I_AM_INTERESTED)
            // With both flags true the dialog is skipped and the consents are reloaded straight
            // away.
            if (studyAccessible && consentGiven) {
                restartFlow()
            } else {

                if (childFragmentManager.findFragmentByTag(EllaZoDialog::class.java.name) == null) {
                    val dialog= EllaZoDialog.newInstance()
                    dialog.setValueCallback(ValueConsumer {
                        if (it)
                        {
                            // Records consent locally. If the study is not accessible, it rewrites
                            // the description with the consent text and confirms with a toast, and
                            // no consents load runs.
                            consentGiven = true
                            trackClick(EventName.CRS_CONSENT)
                            if (studyAccessible) {
                                restartFlow()
                            } else {
                                refreshEmptyText()
                                ToastUtils.showToast(
                                    context,
                                    getString(R.string.text_clinical_consent_confirm),
                                    R.drawable.bg_toast_primary,
                                    Color.WHITE,
                                    Gravity.BOTTOM,
                                    Toast.LENGTH_LONG
                                )
                            }

                        }
                    })
                    dialog.show(childFragmentManager,EllaZoDialog::class.java.name)          }

            }
        }

        // Any toggle re-renders the list. showStudyList reads isChecked to pick which studies to
        // show.
        binding.enabledSwitch.setOnCheckedChangeListener { _, _ ->
            showStudyList()
        }

        // Empty-state text with clickable links and a trailing icon
        val description = getString(R.string.text_research_study_empty_link_description)
        // SpanUtils locates each link text inside the description and bolds it and makes it
        // clickable. The first link opens a URL in a custom tab. The second reloads settings and
        // clears the error flags, which re-runs the landing flow.
        val spannableEmailDialog = SpannableString(description)
        SpanUtils.applyBoldSpan(
            spannableEmailDialog,
            description,
            getString(R.string.text_research_study_empty_link)
        )
        SpanUtils.applyClickSpan(
            spannableEmailDialog,
            description,
            getString(R.string.text_research_study_empty_link),
            ContextCompat.getColor(requireContext(), R.color.link_color)
        ) {
            CustomTabsLauncher().openUrlInSameTask(requireContext(), WebViewArguments(getString(R.string.link_research_study_empty)))
        }

        SpanUtils.applyBoldSpan(
            spannableEmailDialog,
            description,
            getString(R.string.link_research_study_landing_page_link)
        )

        SpanUtils.applyClickSpan(
            spannableEmailDialog,
            description,
            getString(R.string.link_research_study_landing_page_link),
            ContextCompat.getColor(requireContext(), R.color.link_color)
        ) {
            pelteNorViewModel.loadGlobalSettings()
            binding.thirdFlag = false
            binding.secondFlag = false
        }

        // The icon span is appended after the linked text and followed by " .".
        val spannableIcon = SpanUtils.createIconSpan(
            requireContext(),
            getString(R.string.text_spannable_icon_end, ""),
            R.drawable.ic_nhs_referral_link
        )

        val spannable = SpannableStringBuilder()
        spannable.append(spannableEmailDialog)
        spannable.append(spannableIcon)
        spannable.append(" .")
        binding.labelTwo.text = spannable
        // Gives accessibility services a plain label in place of the spanned text.
        binding.labelTwo.contentDescription = getString(R.string.text_research_study_empty_link_description_label)
        // Clickable spans respond to taps only with LinkMovementMethod set.
        binding.labelTwo.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun trackClick(eventName: EventName) {
        AnalyticsTracker.trackEvent(EventCategory.CLINICAL_RESEARCH_STUDIES,
            eventName
        )

    }
    /**
     * Also clears firstFlag while loading.
     */
    override fun showProgress() {
        binding.loadingBar.visibility = View.VISIBLE
        binding.firstFlag = false
    }

    override fun hideProgress() {
        binding.loadingBar.visibility = View.GONE
    }

    /**
     * Hides both sections so that only the loader shows until studyDataObserver responds.
     */
    private fun restartFlow() {
        binding.contentLayout.visibility = View.GONE
        binding.rowTwo.visibility = View.GONE
        pelteNorViewModel.loadConsents()
    }

    /**
     * Stores the tapped Study on the activity-scoped view model, then navigates to the research
     * tab.
     */
    private fun onRelevantStudy(it: Study) {
        pelteNorViewModel.consentStatus = it
        rxRouter.navigateTo("CLINICAL_RESEARCH_TAB")
    }

    /**
     * Clears three flags and derives fifthFlag and fourthFlag from the summary lists. For example,
     * relevant [a] with irrelevant [] gives fifthFlag false and fourthFlag true.
     */
    private fun onItemSelected() {
        binding.secondFlag = false
        binding.firstFlag = false
        binding.thirdFlag = false
        binding.fifthFlag = pelteNorViewModel.consentSummary.relevantStudies.isNullOrEmpty()
        binding.fourthFlag = pelteNorViewModel.consentSummary.irrelevantStudies.isNullOrEmpty()
    }

    /**
     * Sets the third and second flags and clears the first.
     */
    override fun showError(errorMsg: String) {
        binding.thirdFlag = true
        binding.firstFlag = false
        binding.secondFlag = true
    }

    /**
     * The checked switch shows only relevant studies, and the unchecked switch shows both lists or
     * the empty state.
     */
    private fun showStudyList() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.fifthFlag = pelteNorViewModel.consentSummary.relevantStudies.isNullOrEmpty()
        binding.fourthFlag = pelteNorViewModel.consentSummary.irrelevantStudies.isNullOrEmpty()
        if (binding.enabledSwitch.isChecked) {
            showReadArticles()
        } else {
            showStudiesOrEmpty()
        }
    }

    /**
     * Falls to the empty state only when both lists are empty. One non-empty list is enough to
     * show the adapter.
     */
    private fun showStudiesOrEmpty() {
        if (pelteNorViewModel.consentSummary.irrelevantStudies.isEmpty()
            && pelteNorViewModel.consentSummary.relevantStudies.isEmpty()
        ) {
            showEmptyState()
        } else {
            onItemSelected()

            pelteNorStudyAdapter.setData(pelteNorViewModel.consentSummary)
        }
    }

    /**
     * Passes the relevant studies with an empty second list. The flags are still computed from the
     * full summary, so fourthFlag reflects the irrelevant list even though it is not shown.
     */
    private fun showReadArticles() {
        onItemSelected()

        pelteNorStudyAdapter.setData(
            StudyPartition(
                pelteNorViewModel.consentSummary.relevantStudies,
                emptyList()
            )
        )
    }

    /**
     * Used after consent when the study is not accessible. It matches the landing rule: topics are
     * hidden and the with-consent markdown is shown.
     */
    private fun refreshEmptyText() {
        binding.listSection.topicsContainer.visibility = View.GONE
        val landingPageData = pelteNorViewModel.landingPageState.value
        val description = landingPageData?.data?.descriptionMarkdownWithConsent ?: ""

        renderDescription(description)
    }

    /**
     * Each method returns an array, so all three spans apply together. Strong emphasis is bold,
     * uses the primary colour and is 1.1 times the size. Emphasis is bold dark gray at normal
     * size, so single emphasis renders bold, not italic.
     */
    private class TitleSpanProvider(private val darkGray: Int, private val primary: Int) : SpannableFactoryDef() {
        override fun strongEmphasis(): Any {
            return arrayOf(
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(primary),
                RelativeSizeSpan(1.1f)
            )
        }

        override fun emphasis(): Any {
            return arrayOf(
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(darkGray),
                RelativeSizeSpan(1.0f)
            )
        }

    }

    /**
     * Builds the adapter once with childFragmentManager and an article tap callback that calls
     * openReadArticle. Later calls return the same instance, including after the view is
     * recreated.
     */
    private fun ensureArticleAdapter(): ForYouFeedAdapter {
        if (!::articleAdapterRead.isInitialized) {
            articleAdapterRead = ForYouFeedAdapter(childFragmentManager,
                ValueConsumer { openReadArticle(it) })
        }
        return articleAdapterRead
    }
}
