/*
 * Shows a description of a care service. The view model is asked to load it on every start, and
 * only a Success result is acted on. On success it first logs an analytics event that includes the
 * page name and description link passed to newInstance, then binds the result. Binding sets a
 * formatted title, shows an optional "read more" link, renders the description as Markdown into
 * the title text view, and wires the two back buttons. The click listeners are attached only after
 * a successful load, so before that the buttons do nothing.
 */
package app.careprovider

import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.appointment.RenriZaServiceDescriptionModel as ServiceDescriptionModel
import app.appointment2.ServiceDetailViewModel as ServiceDescriptionViewModel
import app.articles.RxBus
import app.databinding.InfoDialogBinding
import ru.noties.markwon.Markwon
import ru.noties.markwon.SpannableConfiguration
import ru.noties.markwon.UrlProcessorNoOp
import ru.noties.markwon.spans.SpannableTheme
import app.navigation.args.WebViewArguments
import app.payment.BaseScreenFragment
import app.resource.ResourceState
import app.ui3.SpanUtils
import app.util.ScreenTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R
import java.text.MessageFormat
import java.util.HashMap

class ServiceDescriptionFragment : BaseScreenFragment() {
    lateinit var binding: InfoDialogBinding
    @Inject lateinit var router14: ScreenTracker
    lateinit var serviceDescriptionViewModel: ServiceDescriptionViewModel
    @Inject lateinit var rxBus: RxBus
    /**
     * Passed as Markwon's heading text size multipliers, one per heading level from h1 to h6.
     */
    private val playbackSpeeds = floatArrayOf(1f, 1f, 0.75f, 0.75f, 0.5f, 0.25f)

    companion object {

        fun newInstance(
            pageName: String,
            descLink: String
        ): ServiceDescriptionFragment {
            return ServiceDescriptionFragment().apply {
                arguments = Bundle().apply {
                    putString("PageName", pageName)
                    putString("DescLink", descLink)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_patient_care_eligibility_criteria, container, false)
        binding = DataBindingUtil.bind(view)!!
        // Scoped to this fragment, unlike the activity-scoped view model used in the booking flow.
        serviceDescriptionViewModel = ViewModelProviders.of(this, viewModelFactory).get(ServiceDescriptionViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed. Loading
        // and error states fall into the empty branch and change nothing.
        serviceDescriptionViewModel.descriptionStateValue.observe(viewLifecycleOwner, {
            when (it.state) {
                ResourceState.Success -> {
                    logServiceDescriptionView(it.data)
                    bindService(it.data)
                }
                else -> {
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen loads the description again. Each
        // successful result logs the analytics event again.
        serviceDescriptionViewModel.loadServiceDescription()
    }

    private fun setUpClickListeners() {
        binding.actionButton.setOnClickListener { router14.goBack() }
        binding.closeIcon.setOnClickListener { router14.goBack() }
    }

    private fun logServiceDescriptionView(description: ServiceDescriptionModel?) {
        // Missing model fields are sent as empty strings, so every parameter is always present in
        // the event.
        val data = HashMap<EventParameter, String>().apply {
            put(EventParameter.CATEGORY_ID, description?.categoryId ?: "")
            put(EventParameter.CATEGORY_NAME, description?.categoryName ?: "")
            put(EventParameter.SERVICE_ID, description?.serviceId ?: "")
            put(EventParameter.SERVICE_NAME, description?.serviceName ?: "")
            put(EventParameter.DESCRIPTION_LINK, getDescLink())
            put(EventParameter.PAGE_NAME, getPageName())
        }
        AnalyticsTracker.trackEventWithParams(
            EventCategory.APPOINTMENT_BOOKING_FLOW,
            EventName.SERVICE_DESCRIPTION,
            data
        )
    }

    private fun renderDescription(description: String?) {
        val context = context!!
        val backgroundColor = ContextCompat.getColor(context, R.color.background_gray)
        val titleColor = ContextCompat.getColor(context, R.color.primary)
        // UrlProcessorNoOp leaves link URLs in the Markdown unchanged.
        val imageLoader = SpannableConfiguration.builder(context)
            .theme(
                SpannableTheme.builderWithDefaults(context)
                    .headingTextSizeMultipliers(playbackSpeeds)
                    .headingBreakColor(backgroundColor)
                    .scriptTextSizeRatio(2f)
                    .codeBackgroundColor(backgroundColor)
                    .codeMultilineMargin(16)
                    .linkColor(ContextCompat.getColor(context, R.color.accent))
                    .blockMargin(20)
                    .build())
            .urlProcessor(UrlProcessorNoOp())
            .build()
        with(binding) {
            titleText.setTextColor(titleColor)
            // A null description throws here; a successful load is expected to supply the text.
            Markwon.setMarkdown(titleText, imageLoader, description!!)
        }
    }

    private fun showReadMoreLink(serviceDescription: ServiceDescriptionModel?) {
        // Without a model or a piLink, the subtitle keeps whatever the layout gave it.
        if (serviceDescription == null || serviceDescription.piLink == null) {
            return
        }
        val context = activity!!
        val text = context.resources.getString(
            R.string.read_more_about_service,
            serviceDescription.serviceName
        )
        // Text and subtext are the same string, so the click, underline and bold spans all cover
        // the whole sentence.
        val subtext = text
        val relatedProductsSpannable = SpannableString(text)
        SpanUtils.applyClickSpan(
            relatedProductsSpannable,
            text,
            subtext,
            ContextCompat.getColor(activity!!, R.color.link_color)
        ) { openLink(serviceDescription.piLink) }
        SpanUtils.applyUnderlineSpan(relatedProductsSpannable, text, subtext)
        SpanUtils.applyBoldSpan(relatedProductsSpannable, text, subtext)
        val subtextWithLink = SpannableStringBuilder()
        subtextWithLink.append(relatedProductsSpannable)
        // The icon span is appended after the linked text so it trails the sentence.
        subtextWithLink.append(
            SpanUtils.createIconSpan(
                activity,
                getString(R.string.text_spannable_icon_end, ""),
                R.drawable.ic_nhs_referral_link_wrapper
            )
        )
        // Without LinkMovementMethod the TextView does not deliver taps to the click span.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitleText.text = subtextWithLink
    }

    private fun bindService(description: ServiceDescriptionModel?) {
        val message = context?.resources?.getString(R.string.about_service)
        // The resource string is used as a MessageFormat pattern. With a pattern such as "About
        // {0}" and the service name "Physio", the title becomes "About Physio".
        binding.setTitle(MessageFormat.format(message, description?.serviceName))
        binding.setViewModel(description)
        showReadMoreLink(description)
        renderDescription(description?.description)
        setUpClickListeners()
    }

    private fun getDescLink(): String {
        // Returns an empty string both when the key is missing and when there are no arguments at
        // all.
        return arguments?.getString("DescLink", "") ?: ""
    }

    private fun getPageName(): String {
        return arguments?.getString("PageName", "") ?: ""
    }

    private fun openLink(link: String?) {
        val router = router
        val context = context!!
        // A null link is passed on as an empty string.
        router.openUrlInSameTask(context, WebViewArguments(link ?: ""))
    }
}
