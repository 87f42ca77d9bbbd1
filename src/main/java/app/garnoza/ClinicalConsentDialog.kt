/*
 * Shows a consent text in a bottom sheet web view and lets the user accept or decline enrolment in
 * a study. The study and its disclaimer text come from a PelteNorViewModel scoped to the host
 * activity, so this dialog shares state with other screens that use that same scope. Accepting
 * starts enrolment and waits on enrollState. The result reaches the caller through
 * setValueCallback: true on success, null on error, or false when declined. If no callback has
 * been set when a result arrives, the result is dropped.
 */
package app.garnoza

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebDetailBinding as FragmentShareClinicalConsentDialogBinding
import app.logging.ErrorLogger
import app.navigation.args.HtmlArguments
import app.payment.ErrorBottomSheetFragment
import app.research.PelteNorViewModel
import app.resource.Resource
import app.resource.ResourceState
import app.util.HtmlContent
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class ClinicalConsentDialog : ErrorBottomSheetFragment() {

    companion object {
        fun newInstance() = ClinicalConsentDialog()
    }

    lateinit var binding: FragmentShareClinicalConsentDialogBinding

    lateinit var pelteNorViewModel: PelteNorViewModel

    /**
     * Nullable Boolean so three outcomes fit in one callback: true enrolled, false declined, null
     * enrolment failed.
     */
    private var valueCallback: ValueConsumer<Boolean?>? = null

    private val statusObserver = Observer<Resource<Boolean>> { onStatusChanged(it) }

    /**
     * Lazily fetches the view model from the activity rather than this fragment, so the study
     * chosen elsewhere in the activity is visible here; activity!! throws if the fragment is
     * detached.
     */
    private fun getViewModel(): PelteNorViewModel {
        if (!::pelteNorViewModel.isInitialized) {
            pelteNorViewModel =
                ViewModelProvider(activity!!, viewModelFactory).get(PelteNorViewModel::class.java)
        }
        return pelteNorViewModel
    }

    /**
     * Divider roles are the reverse of EllaZoDialog. At the top the bottom
     * divider is hidden; at the end (e.g. 1200 - 800 = 400) the top one is hidden.
     */
    private fun onScrollChanged(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY == 0) {
            binding.bottomDivider.visibility = View.GONE
            binding.topDivider.visibility = View.VISIBLE
        } else {
            // Largest scroll offset, content height minus viewport height; content shorter than
            // the viewport gives a negative value that scrollY never equals, so only the top
            // branch can apply.
            val maxY = (v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)
            if (scrollY == maxY) {
                binding.topDivider.visibility = View.GONE
                binding.bottomDivider.visibility = View.VISIBLE
            } else {
                binding.topDivider.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE
            }
        }
    }

    private fun onStatusChanged(resource: Resource<Boolean>) {
        // Loading and any other state are ignored, so the progress bar stays up until Success or
        // Error arrives.
        when (resource.state) {
            ResourceState.Success -> {
                binding.progressBar.visibility = View.GONE
                valueCallback?.accept(true)
                closeWithAnimation()
            }
            ResourceState.Error -> {
                binding.progressBar.visibility = View.GONE
                // null rather than false, so the caller can tell a failed enrolment from a
                // decline.
                valueCallback?.accept(null)
                closeWithAnimation()
            }
            else -> Unit
        }
    }

    private fun onDeclineClicked(view: View) {
        // Declining needs no request, so the sheet closes at once and reports false.
        closeWithAnimation()
        valueCallback?.accept(false)
    }

    private fun onAcceptClicked(view: View) {
        binding.progressBar.visibility = View.VISIBLE
        // Repeat clicks pass the same observer and owner again, which LiveData ignores rather than
        // registering twice.
        getViewModel().enrollState.observe(this, statusObserver)
        // Falls back to an empty id when no study action value is loaded; the enrolment call is
        // made either way.
        getViewModel().enrollInStudy(getViewModel().studyActionState.value?.studyId ?: "")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadContent(description: String?) {
        try {
            // With no text the web view is left as it is and is not made visible.
            if (description.isNullOrEmpty()) {
                return
            }

            val html = HtmlContent.render(HtmlArguments(description))
            // The rendered fragment is wrapped into a full document and loaded with the bundled
            // asset folder as its base, so relative references resolve against app assets.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/",
                HtmlContent.toDocument(html),
                "text/html; charset=utf-8;",
                null,
                null
            )

            // JavaScript is on, zoom controls are off, and the page is fitted to the screen width
            // with text autosizing before the view is shown.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.builtInZoomControls = false
            binding.webView.settings.displayZoomControls = false
            binding.webView.settings.useWideViewPort = true
            binding.webView.settings.loadWithOverviewMode = true
            // Alpha 1 out of 255 makes the background almost fully transparent so the sheet shows
            // through.
            binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
            binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            binding.webView.visibility = View.VISIBLE


        } catch (e: Exception) {
            // Any failure while rendering or configuring is logged and swallowed; the dialog stays
            // open without content.
            ErrorLogger.log(e)
        }
    }

    private fun getDescription(): String {
        return getViewModel().studyActionState.value?.consentDisclaimerText ?: ""
    }

    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
    }

    fun setValueCallback(valueCallback: ValueConsumer<Boolean?>) {
        this.valueCallback = valueCallback
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_clinical_consent_dialog, container, false)
        return binding.root
    }

    /**
     * Runs on every start, so the scroll listener, the web content and both click handlers are set
     * again each time the dialog returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        setupScrollListener()
        loadContent(getDescription())
        binding.iconView.setOnClickListener { onDeclineClicked(it) }
        binding.actionButton.setOnClickListener { onAcceptClicked(it) }
    }
}
