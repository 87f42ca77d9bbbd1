/*
 * Shows a study's consent disclaimer as HTML in a WebView card and lets the user open a dialog to
 * revoke participation. onStart reads the current studyActionState value once from the
 * activity-scoped PelteNorViewModel and renders its consentDisclaimerText. It then wires the
 * footer text to open RevokeTrialFragment. The card becomes visible only after the HTML loads
 * without an exception, and it is hidden if one is thrown.
 */
package app.garnoza

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.WebCardBaseBinding
import app.logging.ErrorLogger
import app.payment.SnackbarFragment
import app.research.PelteNorViewModel
import app.study.HtmlContent
import app.ui3.SnackbarHelper
import app.util.HtmlContent.HtmlRenderer as HtmlFormatter
import uk.co.patient.rennevo.R

class ClinicalPermissionFragment : SnackbarFragment()  {

    companion object {

        fun newInstance(): Fragment {
            return ClinicalPermissionFragment()
        }
    }

    lateinit var binding: WebCardBaseBinding

    lateinit var pelteNorViewModel: PelteNorViewModel

    /**
     * Created on the first call and scoped to the host activity, so it shares state with the other
     * study fragments; activity!! throws when detached.
     */
    private fun obtainViewModel(): PelteNorViewModel {
        if (!::pelteNorViewModel.isInitialized) {
            pelteNorViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(PelteNorViewModel::class.java)
        }
        return pelteNorViewModel
    }

    /**
     * Each tap creates a new dialog and shows it through the activity's fragment manager under a
     * fixed tag. The fragment manager's !! throws if the fragment has no activity.
     */
    private fun showRevokeDialog(it: View) {
        RevokeTrialFragment.newInstance().also {
            it.show(activity?.supportFragmentManager!!, "CLINICAL_RESEARCH_REVOKE")
        }
    }

    /**
     * Null or empty text skips loading entirely. Otherwise the HTML is rendered and loaded against
     * the asset base URL, and the WebView and card are revealed. If any step throws, the exception
     * is logged and the card is hidden.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadContent(content: String?) {
        if (!content.isNullOrEmpty()) {
            try {
                val document = HtmlFormatter.render(HtmlContent(content))
                binding.webView.loadDataWithBaseURL("file:///android_asset/", HtmlFormatter.toDocument(document), "text/html; charset=utf-8;", null, null)
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.setBuiltInZoomControls(false)
                binding.webView.settings.setDisplayZoomControls(false)
                binding.webView.settings.useWideViewPort = true
                binding.webView.settings.loadWithOverviewMode = true
                // Almost fully transparent background
                binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
                binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                binding.webView.visibility = View.VISIBLE
                binding.cardView.visibility = View.VISIBLE
            } catch (exception: Exception) {
                ErrorLogger.logException(exception)
                binding.cardView.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clinical_permisson, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val studyActionState  = obtainViewModel().studyActionState
        val studyDetails = studyActionState.value
        val consentDisclaimerText  = studyDetails?.consentDisclaimerText
        loadContent(consentDisclaimerText)
        // Set on every start; each call replaces the previous listener, so taps never stack.
        binding.footerText.setOnClickListener(::showRevokeDialog)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(throwable: String?) {
        SnackbarHelper.showError(binding.contentLayout, getString(R.string.login_error_emis_api_unreachable)
        ).show()
    }
}
