/*
 * Hosts a web questionnaire in a WebView, with newInstance storing the page address in the
 * fragment arguments. loadTrackedUrl appends a tracking id and an app version as query parameters
 * before loading. The injected presenter is attached and started in onActivityCreated and detached
 * in onDestroyView. Page messages reach the JsBridge registered as "cdsMessage" and are forwarded
 * through onDataReceived to presenter.processData. CdsWebViewClient filters navigation: links on
 * the same host and scheme stay in the page, service links open RenriZaActivity and leave this
 * screen, and other http(s) links go to an outside app.
 */
package app.cds.ui

import ads.tracking.TrackingId
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.articles.RxBus
import app.articles.StringUtils
import app.databinding.WebContentBinding2
import app.network.JsBridge
import app.payment.SnackbarFragment
import app.triage3.BaseSessionPresenter
import app.triage3.CdsWebView
import app.triage3.JsCallback
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper
import app.util.ScreenTracker
import com.rennevo.cdswidget.CdsWidgetActivity
import com.rennevo.renriza.activity.RenriZaActivity
import javax.inject.Inject
import uk.co.patient.rennevo.R

class CdsWebFragment : SnackbarFragment(), JsCallback, CdsWebView {

    @Inject
    lateinit var presenter: BaseSessionPresenter<CdsWebView>

    @Inject
    lateinit var router: ScreenTracker

    @Inject
    lateinit var navigationHelper: RxBus
    lateinit var binding: WebContentBinding2

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadCdsUrl(cdsUrl: String) {
        binding.webView.webViewClient = CdsWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.clearCache(true)
        binding.webView.addJavascriptInterface(JsBridge(this), "cdsMessage")
        binding.webView.loadUrl(cdsUrl)
    }

    /**
     * A null trackingId does nothing. An empty URL shows the network error. If building the URL
     * throws, questionnaire mode on the host activity is switched off and the same error is shown.
     */
    override fun loadTrackedUrl(trackingId: TrackingId?) {
        trackingId?.run {
            if (StringUtils.isNotEmpty(cdsUrl)) {
                with(cdsUrl) {
                    if (StringUtils.isNotEmpty(this)) {
                        val builder = Uri.parse(this).buildUpon()
                        try {
                            // The label selects the trackingId property of the receiver object,
                            // not the receiver, which shares the name.
                            builder.appendQueryParameter("trackingid", this@run.trackingId)
                            builder.appendQueryParameter("appversion", "2.9.0.1")
                            builder.build()?.toString()?.apply { loadCdsUrl(this) }
                        } catch (e: Exception) {
                            (activity as CdsWidgetActivity).setQuestionnaireMode(false)
                            showError(getString(R.string.error_network_client))
                        }
                    }
                }
            } else {
                showError(getString(R.string.error_network_client))
            }
        }
    }

    fun openRenriZa(symptomApplied: String? = "", symptomCodesApplied: Boolean = false) {
        // Must be called while the fragment is attached, because context!! throws otherwise. A
        // null symptom string becomes empty, and router.exit() runs only after the new activity
        // has been started.
        val currentContext = context!!
        val args = RenriZaActivity.RenriZaArgs(symptomsUserSelected = symptomApplied ?: "",
            symptomCodesApplied = symptomCodesApplied)
        startActivity(RenriZaActivity.createIntent(currentContext, args))
        router.exit()
    }

    override fun onContinueToRenriZa() {
        openRenriZa()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attach(this)
        presenter.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_flujab_questionnaire, container, false)
        val bindingView: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        binding = bindingView as WebContentBinding2
        setupBackButton()
        return view
    }

    override fun onDestroy() {
        // binding is set only in onCreateView, so this check avoids a lateinit exception when no
        // view was ever created.
        if (::binding.isInitialized) {
            binding.webView.removeJavascriptInterface("cdsMessage")
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onDataReceived(data: String) {
        presenter.processData(data)
    }

    /**
     * Missing arguments and a missing key both give an empty string, never null.
     */
    private val cdsUrl: String
        get() = arguments?.getString(KEY_CDS_URL, "") ?: ""

    private fun setupBackButton() {
        binding.iconView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
    }

    override fun trackEvaluation() {
        router.navigateTo("FLU_JAB_EVALUATION")
    }

    override fun onClose() {
        router.exit()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(errorMsg: String) {
        SnackbarHelper.showError(view, errorMsg).show()
    }

    companion object CdsWebFragmentFactory {
        private const val KEY_CDS_URL: String = "KEY_CDS_URL"

        @JvmStatic
        fun newInstance(cdsUrl: String): Fragment {
            val args = Bundle()
            args.putString(KEY_CDS_URL, cdsUrl)
            val fragment = CdsWebFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Shows the progress bar when each page starts and hides it when the page finishes.
     */
    inner class CdsWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        /**
         * Always returns true, so the WebView never follows a link by itself and same-site links
         * are reloaded explicitly. A same-site link that also matches the service path is both
         * loaded and passed to openRenriZa.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val target = url ?: ""
            if (isCdsUrl(target)) {
                view?.loadUrl(target)
            }
            // Service links open patient care with the chosen service id
            if (isServiceUrl(url!!)) {
                // serviceid may be absent, and openRenriZa then turns the null into an empty
                // string.
                val serviceId = Uri.parse(url).getQueryParameter("serviceid")
                openRenriZa(serviceId, true)
            } else if (!isCdsUrl(target)) {
                openExternally(target)
            }
            return true
        }

        /**
         * A link counts as same-site when the argument URL has a host and both host and scheme
         * match, ignoring case. Port and path are not compared. If the argument URL has no host,
         * no link counts as same-site.
         */
        private fun isCdsUrl(url: String): Boolean {
            val base = Uri.parse(cdsUrl)
            val target = Uri.parse(url)
            return base.host != null && base.host.equals(target.host, ignoreCase = true)
                    && base.scheme.equals(target.scheme, ignoreCase = true)
        }

        /**
         * Non-web schemes and links with no scheme are silently dropped. If no app can open the
         * link, the network error string is shown.
         */
        private fun openExternally(url: String) {
            val scheme = Uri.parse(url).scheme?.lowercase()
            if (scheme != "http" && scheme != "https") return
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                showError(getString(R.string.error_network_client))
            }
        }

        /**
         * This is a plain substring test, so the path may match anywhere in the link, including
         * its query.
         */
        private fun isServiceUrl(url: String): Boolean {
            return url.contains("healthportal.example/appointments/services")
        }
    }
}
