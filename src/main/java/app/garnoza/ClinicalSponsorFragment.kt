/*
 * Shows the study sponsor's name as an "about" label and the sponsor's HTML details in a WebView
 * card. Both come from sponsorDetails of the study held in the activity-scoped PelteNorViewModel.
 * onStart reads the current studyActionState value once and hands its sponsorDetails to
 * showSponsor. A null value therefore leaves both the label and the card unchanged. Loading and
 * error hooks toggle a progress bar and show a snackbar.
 */
package app.garnoza

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.WebViewBinding
import app.logging.ErrorLogger
import app.payment.SnackbarFragment
import app.research.PelteNorViewModel
import app.study.HtmlContent
import app.study.SponsorDetails
import app.ui3.SnackbarHelper
import app.util.HtmlContent.HtmlRenderer as HtmlFormatter
import app.util.ScreenTracker
import uk.co.patient.rennevo.R

class ClinicalSponsorFragment: SnackbarFragment() {

    companion object {

        fun newInstance(): Fragment {
            return ClinicalSponsorFragment()
        }
    }

    lateinit var navigationHelper: ScreenTracker

    private lateinit var binding: WebViewBinding

    private lateinit var pelteNorViewModel: PelteNorViewModel

    /**
     * Created on the first call and scoped to the host activity; activity!! throws when the
     * fragment is detached.
     */
    private fun getViewModel(): PelteNorViewModel {
        if (!::pelteNorViewModel.isInitialized) {
            pelteNorViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(PelteNorViewModel::class.java)
        }
        return pelteNorViewModel
    }

    /**
     * The two checks are independent, so the label can appear without the card and the reverse. A
     * null details object fails both, because details?.x yields null. For example, the name "Acme"
     * sets the label to the about string, a space, then "Acme".
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun showSponsor(details: SponsorDetails?) {
        if (!details?.sponsorName.isNullOrEmpty()) {
            binding.label.text = SpannableStringBuilder().append(getString(R.string.text_about)).append(" ").append(details?.sponsorName ?: "")
            binding.label.visibility = View.VISIBLE
        }

        if (!details?.sponsorsDetailsText.isNullOrEmpty()) {
            // Rendering and WebView setup share one try. A failure at any step logs the exception
            // and hides the card, so a half-loaded card is never left showing.
            try {
                val document = HtmlFormatter.render(HtmlContent(details?.sponsorsDetailsText ?: ""))
                binding.webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    HtmlFormatter.toDocument(document),
                    "text/html; charset=utf-8;",
                    null,
                    null
                )
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.setBuiltInZoomControls(false)
                binding.webView.settings.setDisplayZoomControls(false)
                binding.webView.settings.useWideViewPort = true
                binding.webView.settings.loadWithOverviewMode = true
                // Almost fully transparent background
                binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
                binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                binding.webView.visibility = View.VISIBLE
                binding.card.visibility = View.VISIBLE
            } catch (exception: Exception) {
                ErrorLogger.logException(exception)
                binding.card.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clinical_sponsor, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val studyDetails = getViewModel().studyActionState.value
        showSponsor(studyDetails?.sponsorDetails)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(throwable: String?) {
        // A null message falls back to the API-unreachable string; the snackbar is anchored on
        // container.
        SnackbarHelper.showError(binding.container, throwable?:getString(R.string.login_error_emis_api_unreachable)).show()
    }
}
