/*
 * Shows the start page of a triage form for one resource taken from the fragment arguments, and
 * hands the work to an injected presenter that answers through the view methods. onStart attaches
 * the presenter and requests the form state and the related resources. onStop detaches it, so
 * presenter callbacks are expected only between those two. showAccount switches between a details
 * layout and an email panel depending on whether the session is active, and showBanks fills one
 * adapter that two lists share. Choosing a related resource either opens its link or replaces the
 * argument and reloads the page.
 */
package app.triage

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventName as EventAction
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventParameter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.articles.RxBus
import app.articles.StringUtils
import app.databinding.DetailBinding
import app.dates.DateUtils2
import app.schedule.dialog.BaseView.ErrorModel
import app.schedule.dialog.BaseView.ErrorType
import app.event.ResourceSelectedEvent
import app.form.model.ResourceType
import app.form.model.TriageResourceModel
import app.form.model.TriageSession
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.presentation.BankAccountPresenter
import app.presentation.BankAccountView
import app.triage6.ResourceAdapter
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.ui3.ToastUtils
import app.util.AndroidUtils
import app.util.ScreenTracker
import com.rennevo.base.SessionActivity
import ui.usersession.UserSessionViewModel
import uk.co.patient.rennevo.R
import java.text.MessageFormat
import javax.inject.Inject

class TriageFormStartFragment : SnackbarFragment(), BankAccountView {

    @Inject
    lateinit var router: ScreenTracker

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var presenter: BankAccountPresenter

    private lateinit var binding: DetailBinding

    /**
     * hideLoading sets this to true and showLoading sets it back to false. While the email field
     * is visible, the done button submits the form only when this is true and the field holds
     * text.
     */
    private var emailCheckDone: Boolean = false
    /**
     * Filled lazily by viewModelPA and stays null until setSummaryText first needs it.
     */
    private var viewModel: UserSessionViewModel? = null

    /**
     * Replaced on each showAccount call. hideLoading and showMessage write an email into its
     * description, and the done button passes the whole object to presenter.selectAccount.
     */
    private var formModel: TriageSession
    /**
     * Read again on every access, so after onRelatedResourceSelected replaces the argument, later
     * reads return the new resource. If the arguments or the key are missing, the cast to a
     * non-null type throws.
     */
    private val resourceArgument: TriageResourceModel
        get() = arguments?.get("KEY_RESOURCE") as TriageResourceModel
    /**
     * Shared by analytics calls: refreshData sets the topic name and showAccount adds the form
     * name before tracking.
     */
    private val analyticsProperties = HashMap<EventParameter, String>()
    private lateinit var triageRelatedResourcesAdapter: ResourceAdapter

    init {
        formModel = TriageSession()
    }

    /**
     * The provider is scoped to the activity, so this returns the same view model instance that
     * other fragments of that activity get.
     */
    private val viewModelPA: UserSessionViewModel
        get() {
            if (viewModel == null) {
                viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(UserSessionViewModel::class.java)
            }
            return viewModel as UserSessionViewModel
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.fragment_triage_form_start, container, false)
        // The binding set here is used by setupViews and by every later callback, so it must be
        // assigned before setupViews runs.
        val viewDataBinding: ViewDataBinding = DataBindingUtil.bind(contentView!!)!!
        binding = viewDataBinding as DetailBinding
        setupViews()
        return contentView
    }

    private fun setupViews() {
        val defaultText = getString(R.string.text_form_start)
        binding.actionButton.text = SpanUtils.createIconSpan(
            context, defaultText, R.drawable.ic_triage_start_arrow
        )

        val resourceModel = resourceArgument
        binding.setTitle(resourceModel.description)

        // startForm runs only through the callback handed to the host activity's
        // checkProxyReminder. If activity is null, the safe call skips it.
        binding.actionButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                (activity as SessionActivity?)?.checkProxyReminder(null) { startForm() }
            }
        })
        // Retry re-requests only the form state; the related resources are not fetched again.
        binding.header.retryButton.setOnClickListener {
            refreshData()
        }

        // One adapter instance backs both the summary card list and the price view list, so both
        // always show the same resources.
        triageRelatedResourcesAdapter = ResourceAdapter { resource: TriageResourceModel ->
            this.onRelatedResourceSelected(resource)
        }

        binding.summaryCard.recyclerView.adapter = triageRelatedResourcesAdapter

        setupNonUrgentWarning()
        setupRelatedResourcesList()
        addEmailTextWatcher()
    }

    private fun setupNonUrgentWarning() {
        val warningText = getString(R.string.text_start_page_non_urgent_warning)
        val linkText = getString(R.string.text_start_page_urgent_link)
        val span = SpannableString(warningText)
        // Only the part matching linkText becomes clickable, and a tap opens the emergency contact
        // dialog.
        SpanUtils.applyClickSpan(span, warningText, linkText, ContextCompat.getColor(requireContext(), R.color.link_color)) { showDialogFragment() }
        binding.detailText10.text = span
        // The label is appended with no separator, so screen readers hear it run straight on from
        // the warning text.
        binding.detailText10.contentDescription = "$warningText${"External Link"}"
        binding.detailText10.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupRelatedResourcesList() {
        // The done button either re-sends the typed email for checking or asks the presenter to
        // select the account using the current formModel.
        binding.priceView.doneButton.setOnClickListener {
            // A visible email field has to hold a checked address before the form can be requested
            if (binding.priceView.inputField.visibility == View.VISIBLE && (StringUtils.isEmpty(binding.priceView.inputField.text) || !emailCheckDone)) {
                submitEmail()
            } else presenter.selectAccount(formModel)
        }

        val recyclerView = binding.priceView.formFieldBinding.recyclerView
        recyclerView.adapter = triageRelatedResourcesAdapter
    }

    private fun addEmailTextWatcher() {
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each character change sends the whole current text to the presenter, so the
                // check runs on every keystroke rather than only on submit.
                submitEmail()
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
        binding.priceView.inputField.addTextWatcher(textWatcher)
    }

    override fun onStart() {
        super.onStart()
        // Attaching first lets the presenter reach this view when the two requests below answer.
        presenter.attach(this)
        refreshData()
        fetchRelatedResources()
    }

    private fun refreshData() {
        val resourceModel = resourceArgument
        // Stored before the presenter call, so any event tracked later in showAccount already
        // carries the topic name.
        analyticsProperties[EventParameter.HEALTH_ADVICE_TOPIC_NAME] = resourceModel.topicName
        presenter.handleResult(resourceModel.topicId, resourceModel.topicName, resourceModel.resourceId)
        presenter.showAccountForm()
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun showBanks(resources: List<TriageResourceModel>) {
        // An empty list hides both containers; for example, three resources fill the adapter and
        // show both lists.
        val hasResources = resources.isNotEmpty()
        if (hasResources) {
            triageRelatedResourcesAdapter.setResources(resources)
            binding.summaryCard.container.visibility = View.VISIBLE
            binding.priceView.formFieldBinding.container.visibility = View.VISIBLE
        } else {
            // Both lists share the one adapter, so both containers are hidden together. A later
            // non-empty result makes them visible again.
            binding.summaryCard.container.visibility = View.GONE
            binding.priceView.formFieldBinding.container.visibility = View.GONE
        }
    }

    private fun onRelatedResourceSelected(resource: TriageResourceModel) {
        // Stays disabled until showAccount receives an inactive session, because that is the only
        // place that enables it again.
        binding.actionButton.isEnabled = false
        if (resource.topicResourceType == ResourceType.LINK) {

                val activity = requireActivity()
                // A null link is turned into an empty string before it is opened.
                navigator.openUrlInSameTask(activity, WebViewArguments(resource.link ?: ""))

        } else {
            // Overwriting the argument makes resourceArgument return this resource for the refresh
            // and fetch below. If arguments is null, nothing is stored and those calls still use
            // the old resource.
            arguments?.putParcelable("KEY_RESOURCE", resource)
            binding.setTitle(resource.description)

            refreshData()
            fetchRelatedResources()
            rxBus.send(ResourceSelectedEvent(resource))
        }
    }

    private fun showDialogFragment() {
        // The tag lookup stops repeated taps from stacking a second dialog on top of the first.
        if (childFragmentManager.findFragmentByTag(EmergencyContactFragment::class.java.name) == null) {
            val dialogFragment = EmergencyContactFragment.newInstance()
            dialogFragment.show(childFragmentManager, EmergencyContactFragment::class.java.name)
        }
    }

    override fun showAccount(triageFormModel: TriageSession) {
        formModel = triageFormModel
        // Hides the header, which holds the retry button, whichever branch follows.
        setOverlayVisible(false)

            // Active sessions show the email panel. Inactive ones show the details text and
            // re-enable the action button.
            if (triageFormModel.active) {
                binding.detailsContainer.visibility = View.GONE
                binding.priceView.root.visibility = View.VISIBLE
                binding.priceView.doneButton.isEnabled = true
                bindFormModel(triageFormModel)
                analyticsProperties[EventParameter.HEALTH_ADVICE_FORM_NAME] = triageFormModel.name
                    ?: ""
                // Tracked after the form name is added, so the event carries both the topic name
                // and the form name.
                AnalyticsTracker.trackEventWithParams(
                    EventCategory.HEALTH_ADVICE_FORMS, EventAction.FORM_DISABLED, analyticsProperties
                )
            } else {
                binding.detailsContainer.visibility = View.VISIBLE
                binding.priceView.root.visibility = View.GONE
                setupPracticeLink(triageFormModel.summary)
                setSummaryText(triageFormModel.retries, triageFormModel.code)
                binding.actionButton.isEnabled = true

            }
    }

    private fun setOverlayVisible(visible: Boolean) {
        binding.header.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        // Marks the email as unchecked and shows the invalid email error on the field.
        emailCheckDone = false
        binding!!.priceView.inputField.error = getString(R.string.text_triage_invalid_email_error)
    }

    override fun hideLoading() {
        AndroidUtils.hideKeyboard(context, view)
        // Marks the email as checked so the done button will go on to presenter.selectAccount.
        emailCheckDone = true
        binding!!.priceView.inputField.error = null
        val account = binding!!.priceView.inputField.text
        // Keeps the typed text in formModel so the done button sends it with the selection.
        formModel.description = account
    }

    override fun showLoading2() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading2() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(pharmacyName: String) {

    }


    override fun showErrorState(errorModel: ErrorModel) {
        // Connection errors use the base class handling. Any other error shows the header overlay
        // with its retry button.
        if (errorModel.type == ErrorType.CONNECTION_ERROR) {
            super.showErrorState(errorModel)
        } else {
            showOverlay("")
        }
    }

    override fun showMessage(email: String) {
        // An empty email gets the unavailable message; otherwise the email is formatted into the
        // notify caption.
        formModel.description = email
        binding.priceView.setErrorText(email)
        binding.priceView.captionText.text =
            if (StringUtils.isEmpty(email)) getString(R.string.text_triage_form_unavailable_email_msg) else getString(
                R.string.text_triage_notify_email,
                email
            )
    }

    /**
     * The text argument is ignored; only the header is shown.
     */
    override fun showOverlay(overlay: String?) {
        setOverlayVisible(true)
    }

    override fun showSuccess() {
        binding.priceView.labelTwo.text = getString(R.string.text_thank_you_msg)
        binding.priceView.labelOne.visibility = View.GONE
        // Disables the panel so the same request cannot be sent twice after it has succeeded.
        binding.priceView.setEnabled(false)
        ToastUtils.showToast(context, getString(R.string.text_notify_me_toast), R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM)
    }

    override fun showEmptyState() {
        SnackbarHelper.make(view, getString(R.string.error_api_failure)).show()
    }

    /**
     * Null field text is sent as an empty string.
     */
    private fun submitEmail() = presenter.enterAccountNumber(binding.priceView.inputField.text?: "")

    private fun fetchRelatedResources() {
        val resourceModel = resourceArgument
        // Sends the same three ids as refreshData, read from the current argument.
        presenter.handleError(resourceModel.topicId, resourceModel.topicName, resourceModel.resourceId)
    }

    /**
     * Builds the line as linked text, then an icon, then the remaining text. Tapping the linked
     * part opens a URL taken from string resources.
     */
    private fun setupUrgentEmergencyText() {
        val urgentGetHelpText = getString(R.string.text_triage_urgent_emergency_enquiry_visit_msg1)
        val orCallLinkText = getString(R.string.text_triage_urgent_emergency_enquiry_visit_msg2)
        val nhs111Online =getString(R.string.nhs_111_online)

        val nhs111OnlineTextBuilder: SpannableString =
            SpannableString(urgentGetHelpText)
        SpanUtils.applyClickSpan(
            nhs111OnlineTextBuilder,
            urgentGetHelpText,
            nhs111Online,
            ContextCompat.getColor(requireContext(), R.color.link_color)
        ) {
            val url =getString(R.string.triage_nhs_url)
            navigator.openUrlInSameTask(this.requireContext(), WebViewArguments(url, ""))
        }
        val textStyle = SpannableStringBuilder()
        textStyle.append(nhs111OnlineTextBuilder)
        textStyle.append(SpanUtils.createIconSpan(requireContext(), (getString(R.string.text_spannable_icon)), R.drawable.ic_nhs_referral_link))
        textStyle.append(orCallLinkText)
        binding.priceView.statusText.movementMethod = LinkMovementMethod.getInstance()
        binding.priceView.statusText.text = textStyle
        // The label is appended with no separator, as in setupNonUrgentWarning.
        binding.priceView.statusText.contentDescription = "$urgentGetHelpText$orCallLinkText".plus("External Link")
    }

    /**
     * A null address is passed on as an empty URL when the link is tapped.
     */
    private fun setupPracticeLink( orPhoneOrEmail: String?) {
        val getHelpFromText = getString(R.string.text_start_page_info_5)
        val yourPracticeLink = getString(R.string.text_start_page_practice_link)
        val getHelpFromTextBuilder: SpannableString =
            SpannableString(getHelpFromText)
        SpanUtils.applyClickSpan(
            getHelpFromTextBuilder,
            getHelpFromText,
            yourPracticeLink,
            ContextCompat.getColor(requireContext(), R.color.link_color)
        ) {
            navigator.openUrlInSameTask(requireActivity(), WebViewArguments(orPhoneOrEmail?: ""))
        }
        val textStyle = SpannableStringBuilder()
        textStyle.append(getHelpFromTextBuilder)
        textStyle.append(SpanUtils.createIconSpan(requireContext(), (getString(R.string.text_spannable_icon)), R.drawable.ic_nhs_referral_link))
        textStyle.append(" .")
        binding.detailText7.text = textStyle
        binding.detailText7.contentDescription = "$getHelpFromText".plus("External Link")
        binding.detailText7.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Logs the selection with card and resource names read from AnalyticsTracker fields before
     * navigating to the triage screen.
     */
    private fun startForm() {
        val startForm = HashMap<EventParameter, String>()
        startForm[EventParameter.CARD_NAME] = AnalyticsTracker.extraKey
        startForm[EventParameter.RESOURCE_NAME] = AnalyticsTracker.extraKeyTwo
        AnalyticsTracker.trackEventWithParams(EventCategory.TRIAGE, EventAction.SELECT_FORM,  startForm)
        router.navigateTo("TRIAGE_PAGE_SCREEN")
    }

    /**
     * MessageFormat puts retries in place of {0}. For example, a pattern "You have {0} tries" with
     * 3 gives "You have 3 tries", and a null value is written as "null".
     */
    private fun setSummaryText( retries: Int?, code: String? ) {
        // The retry count is also handed to the activity-scoped view model.
        viewModelPA.setCount(retries)
        binding!!.detailText3.text = MessageFormat.format(getString(R.string.text_start_page_info_1), retries)
        binding!!.detailText9.text = MessageFormat.format(getString(R.string.text_start_page_info_7), code)
    }


    private fun bindFormModel( model: TriageSession ) {
        // The panel is enabled only when the session is highlighted and has a resume date. A date
        // with highlighted false still fills the text but leaves the panel disabled.
        val showNotify = model.highlighted && StringUtils.isNotEmpty(model.resumeOnDate)
        binding!!.priceView.setEnabled(showNotify)
        binding!!.priceView.setInputText(if (StringUtils.isNotEmpty(model.resumeOnDate)) getString(R.string.text_form_available_date) + DateUtils2.formatTimestamp(
            model.resumeOnDate,
            true
        ) else "")
        setupUrgentEmergencyText()
    }

    companion object {
        /**
         * Stores the resource under the same key that resourceArgument reads, so the fragment
         * should be created through this factory.
         */
        fun createFragment( resourceModel: TriageResourceModel ) : Fragment {
            val arguments = Bundle().apply {
                putParcelable("KEY_RESOURCE", resourceModel)
            }
            return TriageFormStartFragment().apply { this.arguments = arguments }
        }
    }

}
