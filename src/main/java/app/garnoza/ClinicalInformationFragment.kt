/*
 * Shows one study's details from the activity-scoped PelteNorViewModel: a status and consent card,
 * an HTML description in a WebView, a location title and a link to the study's web page.
 * onCreateView inflates the binding. onStart then reads the current studyActionState value once
 * and passes each piece to its own show method. Each show method makes its card visible only when
 * its data is present. Because the value is read rather than observed, later changes to
 * studyActionState only appear when the fragment starts again. SnackbarFragment's loading and
 * error hooks drive a progress bar and a snackbar.
 */
package app.garnoza

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.ShareWebBinding
import app.logging.ErrorLogger
import app.payment.SnackbarFragment
import app.research.PelteNorViewModel
import app.study.HtmlContent
import app.study.ParticipationStatus.ParticipationConsented
import app.study.ParticipationStatus.ParticipationEligible
import app.study.StudyDetails
import app.study.StudyStatus.UnknownStatus
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.util.HtmlContent.HtmlRenderer as HtmlFormatter
import app.util.ScreenTracker
import app.navigation.args.WebViewArguments
import uk.co.patient.rennevo.R

class ClinicalInformationFragment : SnackbarFragment() {

    companion object {

        /**
         * Takes no arguments; everything shown comes from the view model that the host activity
         * shares.
         */
        fun newInstance(): Fragment {
            return ClinicalInformationFragment()
        }
    }

    lateinit var navigationHelper: ScreenTracker

    private lateinit var binding: ShareWebBinding

    private lateinit var pelteNorViewModel: PelteNorViewModel

    /**
     * Creates the view model on the first call and reuses it after that. It is scoped to the host
     * activity, so fragments under the same activity see the same studyActionState. activity!!
     * throws if the fragment is not attached, so this is only called from onStart onwards.
     */
    private fun getViewModel(): PelteNorViewModel {
        if (!::pelteNorViewModel.isInitialized) {
            pelteNorViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(PelteNorViewModel::class.java)
        }
        return pelteNorViewModel
    }

    /**
     * Changes nothing unless the details, their status and the status icon are all non-null, the
     * description is non-empty and the status is not UnknownStatus. The consent icon appears only
     * for consented or eligible participation, and its spoken description is picked by which of
     * those two it is.
     */
    private fun showConsentStatus(studyDetails: StudyDetails?) {
        val icon = studyDetails?.studyStatus?.iconResId
        val studyStatus = studyDetails?.studyStatus

        if (studyDetails != null && studyStatus != null && icon != null) {
            val description = studyDetails.studyStatusDescription
            if (!description.isNullOrEmpty() && studyStatus !is UnknownStatus) {
                binding.statusCard.visibility = View.VISIBLE

                val consentStatus = studyDetails.participationStatus
                if (consentStatus is ParticipationConsented || consentStatus is ParticipationEligible) {
                    binding.ivConsentStatus.setImageDrawable(context?.getDrawable(consentStatus.iconResId))
                    binding.ivConsentStatus.contentDescription = getString(if (consentStatus is ParticipationConsented) R.string.access_study_consented_description else R.string.access_study_non_consented_description)
                    binding.ivConsentStatus.visibility = View.VISIBLE
                }

                binding.ivStatus.setImageDrawable(context?.getDrawable(studyStatus.iconResId))
                binding.tvStudyStatus.text = context?.getText(studyStatus.labelResId)
                binding.tvStatusDescription.text = description
            }
        }
    }

    /**
     * Shows the location card only for a non-null, non-empty title; otherwise the card is left as
     * it was.
     */
    private fun showStudyTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            binding.studyLocationCard.visibility = View.VISIBLE
            binding.tvLocation.text = title
        }
    }

    /**
     * Builds the text from the visit-link string, an icon span made by SpanUtils and a trailing "
     * .". A tap on the text view opens the URL through navigator.openUrlInSameTask. Null or empty
     * links leave the card untouched.
     */
    private fun showStudyVisitLink(link: String?) {
        if (!link.isNullOrEmpty()) {
            binding.moreInfoCard.visibility = View.VISIBLE
            val spannableString = SpannableStringBuilder()
            spannableString.append(getString(R.string.text_study_visit_link))
            spannableString.append(SpanUtils.createIconSpan(
                context!!,
                getString(R.string.text_spannable_icon),
                R.drawable.ic_nhs_referral_link))
            spannableString.append(" .")
            binding.tvUrlDescription.let {
                // The view's own context is captured at tap time, so the click does not depend on
                // the fragment's context field.
                it.setOnClickListener { _ ->
                    val context = it.context
                    navigator.openUrlInSameTask(context, WebViewArguments(link))
                }
                it.text = spannableString
                it.movementMethod = LinkMovementMethod.getInstance()
                it.contentDescription = getString(R.string.text_study_visit_link_description)
            }
        }
    }

    /**
     * The suppression covers enabling JavaScript below. Content is rendered by HtmlFormatter into
     * a full document and loaded with the asset folder as base URL, so relative references resolve
     * to bundled assets. Any exception is logged and the card is left as it was. The card and
     * WebView become visible only after every step succeeds.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadContent(content: String?) {
        if (!content.isNullOrEmpty()) {
            try {
                val document = HtmlFormatter.render(HtmlContent(content))

                binding.wvTrialContent.loadDataWithBaseURL("file:///android_asset/", HtmlFormatter.toDocument(document), "text/html; charset=utf-8;", null, null)
                binding.wvTrialContent.settings.javaScriptEnabled = true
                binding.wvTrialContent.settings.setBuiltInZoomControls(false)
                binding.wvTrialContent.settings.setDisplayZoomControls(false)
                // Wide viewport with overview mode makes the page fit the WebView's width.
                binding.wvTrialContent.settings.useWideViewPort = true
                binding.wvTrialContent.settings.loadWithOverviewMode = true
                // Almost fully transparent background
                binding.wvTrialContent.setBackgroundColor(Color.argb(1, 0, 0, 0))
                binding.wvTrialContent.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                binding.summaryDescriptionCard.visibility = View.VISIBLE
                binding.wvTrialContent.visibility = View.VISIBLE
            } catch (exception: Exception) {
                ErrorLogger.logException(exception)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clinical_information, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // A null value hands null to every show method, and each of them then does nothing.
        val studyDetails = getViewModel().studyActionState.value
        showConsentStatus(studyDetails)
        loadContent(studyDetails?.description)
        showStudyTitle(studyDetails?.location)
        showStudyVisitLink(studyDetails?.studyUrl)
    }

    override fun showLoading() {
        binding.pcProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.pcProgressBar.visibility = View.GONE
    }

    override fun showError(throwable: String?) {
        // A null message falls back to the API-unreachable string; the snackbar is anchored on
        // optionsContainer.
        SnackbarHelper.showError(binding.optionsContainer, throwable?:getString(R.string.login_error_emis_api_unreachable)).show()
    }
}
