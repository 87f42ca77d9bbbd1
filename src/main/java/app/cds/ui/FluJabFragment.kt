/*
 * Displays an outcome message delivered by the presenter as a markdown body plus one button for
 * each supported action type, and sends taps on to booking, session, web or deep-link screens. The
 * presenter is attached and asked to load in onStart and detached in onStop, so the outcome loads
 * again each time the screen becomes visible. The presenter answers through the view callbacks for
 * the outcome, loading, errors and email status. Markdown links are resolved here: links with the
 * app prefix open the deep-link activity and all others open in a web view. Leaving for the
 * booking or deep-link activity also calls router.exit(), while opening the session activity
 * clears the task instead.
 */
package app.cds.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.navigation.args.InputBoxDialogArgument
import app.navigation.args.WebViewArguments
import app.payment.NewsletterDialogFragment
import app.payment.SnackbarFragment
import com.rennevo.deeplink.activity.DeepLinkingActivity
import com.rennevo.renriza.activity.RenriZaActivity
import com.rennevo.usersession.UserSessionActivity
import app.databinding.ButtonBarBinding
import javax.inject.Inject
import ru.noties.markwon.Markwon
import ru.noties.markwon.SpannableConfiguration
import ru.noties.markwon.UrlProcessorNoOp
import app.util.ScreenTracker
import app.util.SettingsStore
import ads.tracking.BookingFlowType
import ads.tracking.ContentFormat
import ads.tracking.InAppMessage
import ads.tracking.TrackingEvent
import ru.noties.markwon.spans.SpannableTheme
import app.triage3.FluJabPresenter
import app.triage3.FluJabView
import uk.co.patient.rennevo.R
import app.articles.RxBus
import app.articles.StringUtils
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper

/**
 * Implements the view side of the presenter contract; every callback writes into the binding, so
 * none may run before onCreateView has assigned it.
 */
class FluJabFragment : SnackbarFragment(), FluJabView {


    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: ButtonBarBinding

    @Inject
    lateinit var presenter: FluJabPresenter<FluJabView>

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var navigationRouter: SettingsStore

    @Inject
    lateinit var router: ScreenTracker

    /**
     * Passed to the markdown theme as heading size multipliers, one for each heading level from
     * the first to the sixth, so the first two levels render at 1.25 times the body size and the
     * last at a quarter of it.
     */
    private val textSizes = floatArrayOf(1.25f, 1.25f, 1.0f, 1.0f, 0.5f, 0.25f)
    /**
     * Fragment manager tag under which the email dialog is shown.
     */
    private val fluJabTag = "FLU_JAB"

    /**
     * Marketplace and GP actions both open the booking activity with the same two parameters taken
     * from the action.
     */
    private fun onMarketPlaceClick(action: TrackingEvent, view: View) {
        openRenriZa(action.params.serviceId, action.params.gpSlotType)
    }

    private fun openUserSession() {
        val intent = UserSessionActivity.createIntent(context)
        // NEW_TASK combined with CLEAR_TASK discards the activities of the current task, so the
        // session activity is left alone and back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun onSubscribeClick(view: View) {
        presenter.onSubscribeClicked()
    }

    private fun createSubscribeClickListener(): View.OnClickListener {
        return View.OnClickListener { view -> onSubscribeClick(view) }
    }

    private fun styleAsPinkButton(button: Button) {
        // context!! throws once the fragment is detached, so styling must only happen while the
        // view exists.
        val background = ContextCompat.getDrawable(context!!, R.drawable.bg_pink_border)
        button.background = background

        val color = ContextCompat.getColor(context!!, R.color.pink)
        button.setTextColor(color)
    }

    /**
     * Resolver handed to Markwon in renderMarkdown; it gets the link as written, because the no-op
     * URL processor leaves URLs unchanged.
     */
    private fun onMarkdownLinkClick(view: View, link: String) {
        handleLink(link)
    }

    private fun handleLink(link: String) {
        // A plain prefix test: "app.healthportal.example/x" goes to the deep-link activity, while
        // any other string, an ordinary web address included, opens in the in-app web view.
        if (isAppLink(link)) {
            openDeepLink(link)
        } else {
            navigator.openUrlInSameTask(activity!!, WebViewArguments(link))
        }
    }

    private fun renderMarkdown(markdown: String?) {
        val primaryColor = ContextCompat.getColor(context!!, R.color.primary)
        val accentColor = ContextCompat.getColor(context!!, R.color.accent)

        // Despite its name this holds the whole Markwon configuration: a theme with the heading
        // multipliers, no break line under headings, accent-coloured links and a block margin of
        // 18, plus the link resolver above.
        val imageLoader = SpannableConfiguration
            .builder(context!!)
            .theme(
                SpannableTheme.builderWithDefaults(context!!)
                    .headingTextSizeMultipliers(textSizes)
                    .headingBreakHeight(0)
                    .linkColor(accentColor)
                    .blockMargin(18)
                    .build()
            )
            .urlProcessor(UrlProcessorNoOp())
            .linkResolver(::onMarkdownLinkClick)
            .build()

        binding.buttonBarTvBtnDescription.setTextColor(primaryColor)
        // A null body is rendered as empty text.
        Markwon.setMarkdown(binding.buttonBarTvBtnDescription, imageLoader, markdown ?: "")
    }

    private fun isAppLink(link: String): Boolean {
        return link.startsWith("app.healthportal.example")
    }

    private fun showEmailDialog() {
        val dialog = NewsletterDialogFragment()
        // The arguments are positional, and the meaning of the two true flags is set by
        // InputBoxDialogArgument. The callback turns a null email into an empty string, so
        // submitEmail always receives a non-null value.
        dialog.configure(
            InputBoxDialogArgument(
                getString(R.string.flu_email_title),
                getString(R.string.flu_email_description),
                true,
                getString(R.string.flu_email_submit),
                true,
                getString(R.string.enter_email_address)
            ),
            { email -> presenter.submitEmail(email ?: "") })
        // fragmentManager!! throws if the fragment is not attached.
        dialog.show(fragmentManager!!, fluJabTag)
    }

    private fun onGpFlowClick(action: TrackingEvent, view: View) {
        openRenriZa(action.params.serviceId, action.params.gpSlotType)
    }

    private fun onHomeFlowClick(view: View) {
        openUserSession()
    }

    /**
     * isSelectFlu is true only when both checks pass. A non-empty gpType with a serviceId that
     * StringUtils accepts gives true, and an empty gpType gives false whatever the id.
     */
    private fun openRenriZa(serviceId: String, gpType: String) {
        val isSelectFlu = StringUtils.isNotEmpty(gpType) && StringUtils.isValid(serviceId)
        val arguments = RenriZaActivity.RenriZaArgs(
            serviceId,
            isSelectFlu,
            true,
            gpType
        )
        startActivity(RenriZaActivity.createIntent(context!!, arguments))
        // Called after the start request, so this screen is left only once the booking activity
        // has been launched.
        router.exit()
    }

    private fun openDeepLink(link: String) {
        val arguments = DeepLinkingActivity.Arguments(link, true)
        startActivity(DeepLinkingActivity.createIntent(context!!, arguments))
        router.exit()
    }

    /**
     * Only the markdown format is rendered; any other format string sends the user to the session
     * activity and the body is not shown.
     */
    private fun showOutcomeBody(body: String?, format: String) {
        if (format == ContentFormat.MARK_DOWN.format) {
            renderMarkdown(body)
        } else {
            openUserSession()
        }
    }

    /**
     * Each action type owns one fixed button: GP uses button one, home two, marketplace three and
     * subscribe four. A second action of the same type overwrites the text and listener of the
     * first.
     */
    private fun showSubscribeButton(action: TrackingEvent, isLastItem: Boolean) {
        binding.buttonBarBtnFour.visibility = View.VISIBLE
        binding.buttonBarBtnFour.text = action.message
        binding.buttonBarBtnFour.setOnClickListener(createSubscribeClickListener())

        if (isLastItem) {
            styleAsPinkButton(binding.buttonBarBtnFour)
        }
    }

    private fun showMarketPlaceButton(action: TrackingEvent, isLastItem: Boolean) {
        binding.buttonBarBtnThree.visibility = View.VISIBLE
        binding.buttonBarBtnThree.text = action.message
        binding.buttonBarBtnThree.setOnClickListener { view -> onMarketPlaceClick(action, view) }

        if (isLastItem) {
            styleAsPinkButton(binding.buttonBarBtnThree)
        }
    }

    private fun showGpFlowButton(action: TrackingEvent, isLastItem: Boolean) {
        binding.buttonBarBtnOne.visibility = View.VISIBLE
        binding.buttonBarBtnOne.text = action.message
        binding.buttonBarBtnOne.setOnClickListener { view -> onGpFlowClick(action, view) }

        if (isLastItem) {
            styleAsPinkButton(binding.buttonBarBtnOne)
        }
    }

    private fun showHomeFlowButton(action: TrackingEvent, isLastItem: Boolean) {
        binding.buttonBarBtnTwo.visibility = View.VISIBLE
        binding.buttonBarBtnTwo.text = action.message
        binding.buttonBarBtnTwo.setOnClickListener { view -> onHomeFlowClick(view) }

        if (isLastItem) {
            styleAsPinkButton(binding.buttonBarBtnTwo)
        }
    }

    /**
     * Reveals the root layout, then renders the body before the buttons. Buttons are only ever
     * made visible here and never hidden again.
     */
    override fun showFluJabOutcome(fluJabOutcomeModel: InAppMessage) {
        val actionsCount = fluJabOutcomeModel.actions.size
        binding.buttonBarLayoutRoot.visibility = View.VISIBLE

        showOutcomeBody(fluJabOutcomeModel.content, fluJabOutcomeModel.format)
        fluJabOutcomeModel.actions.forEachIndexed { index, action ->
            val isLastItem = actionsCount > 1 && index == actionsCount - 1
            // Any type outside the four booking types opens the session activity and adds no
            // button.
            when (action.type) {
                BookingFlowType.GP_FLOW.type -> showGpFlowButton(action, isLastItem)
                BookingFlowType.HOME_FLOW.type -> showHomeFlowButton(action, isLastItem)
                BookingFlowType.MARKET_PLACE_BOOKING.type -> showMarketPlaceButton(action, isLastItem)
                BookingFlowType.SUBSCRIBE_TO_CLINICAL_UPDATE.type -> showSubscribeButton(action, isLastItem)
                else -> openUserSession()
            }
        }
    }

    /**
     * An already subscribed user goes straight to presenter.subscribe(). Otherwise the dialog
     * first collects an address, and its callback passes that address to presenter.submitEmail.
     */
    override fun onEmailStatusChanged(isSubscribed: Boolean) {
        if (isSubscribed) {
            presenter.subscribe()
        } else {
            showEmailDialog()
        }
    }

    override fun showEmailSuccess() {
        SnackbarHelper.showNeutral(view, getString(R.string.flu_email_success_description)).show()
    }

    override fun showLoading() {
        binding.buttonBarProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.buttonBarProgressBar.visibility = View.GONE
    }

    /**
     * A null or empty message falls back to the generic API failure string.
     */
    override fun showError(message: String?) {
        if (StringUtils.isNotEmpty(message)) {
            SnackbarHelper.showError(view, message).show()
        } else {
            SnackbarHelper.showError(view, getString(R.string.error_api_failure)).show()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.fragment_flujab_evaluation,
            container,
            false
        )
        // The !! throws if the inflated layout cannot be bound. setupBackButton must run after
        // this line because it reads binding.
        binding = DataBindingUtil.bind<ButtonBarBinding>(view)!!

        setupBackButton()
        return view
    }

    /**
     * Detaches a second time on destroy; onStop has normally detached already.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The presenter is attached before loadOutcome so that it has a view to call back when the
     * outcome arrives.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.loadOutcome()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    private fun setupBackButton() {
        // Debounced so that rapid taps on the icon trigger only one back press. The safe calls do
        // nothing when the fragment has no activity.
        binding.buttonBarIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return FluJabFragment()
        }
    }
}
