/*
 * Shows the screen that follows registration or GP linkage and acts as the view side of
 * RegistrationCompletePresenter, which is attached in onCreate, detached in onDestroy and calls
 * back into showUserDetails and the navigate methods. Launch options arrive in the fragment
 * arguments set by newInstance: whether home should be the welcome screen, a screen name that
 * picks which binding sections appear, and a widget source that is used only for analytics. A
 * LoginViewModel shared at activity scope supplies a consent flag and a loading flag, and both are
 * observed with the view lifecycle. The three buttons pass debounced clicks to the presenter, and
 * every navigation clears the task before starting the next activity.
 */
package app.gp.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import analytics2.AnalyticsTracker
import app.config.UserAccount
import app.databinding.SummaryPanelBinding
import app.injection.factory.LoginViewModel
import app.model6.RegistrationFlag
import app.payment.SnackbarFragment
import app.ui3.DebouncedClickListener
import app.ui3.SpanUtils
import app.util.ScreenTracker
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.rennevo.initialization.InitializationActivity
import com.rennevo.login.RegistrationCompletePresenter
import com.rennevo.login.RegistrationCompleteView
import com.rennevo.registration.activity.LinkedRegistrationActivity
import com.rennevo.usersession.UserSessionActivity
import javax.inject.Inject
import app.articles.RxBus as EventTracker
import uk.co.patient.rennevo.R

class RegistrationCompleteFragment : SnackbarFragment(), RegistrationCompleteView {

    /**
     * Assigned lazily by obtainViewModel; reading it directly before the first call throws, so go
     * through that method.
     */
    lateinit var viewmodel: LoginViewModel

    @Inject
    lateinit var tracker: EventTracker

    @Inject
    lateinit var screenTracker: ScreenTracker

    /**
     * Set from the arguments in onCreate; in navigateToHome it selects InitializationActivity
     * instead of UserSessionActivity.
     */
    private var navigateToWelcomeScreen: Boolean = false
    lateinit var binding: SummaryPanelBinding

    /**
     * Only handleScreenName sets this, so navigateToOnboarding picks the onboarding screen only if
     * showUserDetails has already run for the registration-complete screen name.
     */
    private var isRegistrationComplete: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_registration_complete, container, false)
        // bind attaches data binding to the already inflated view; the !! makes a layout without
        // binding fail here instead of at first use of binding.
        binding = DataBindingUtil.bind(view)!!
        return view
    }

    // Formats a GB number as "+<country code> (0) <national number>"; unparsable input is returned as is
    private fun formatTelephone(telephone: String) : String {
        if(telephone.isEmpty())   {
            return ""
        }
        var countryCodeAndNumber = telephone
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // Parsing uses GB as the default region, so numbers without a + are read as UK and
            // numbers with one keep their own code. Example: 07700 900123 yields country code 44
            // and national number 7700900123, giving +44 (0) 7700900123; the national number is
            // numeric, so its leading zero is dropped.
            val europeanPhoneNumbers = phoneUtil.parse(telephone, "GB")
            val digitCode = europeanPhoneNumbers.countryCode
            countryCodeAndNumber = "+" + digitCode + " (0) " + europeanPhoneNumbers.nationalNumber
        } catch (ignore: NumberParseException) {

        }
        return countryCodeAndNumber
    }



    /**
     * The observers use viewLifecycleOwner, so they need the view to exist and they stop receiving
     * updates once the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupClickListeners()
        observeVisibility()

    }

    // Creates the view model in the activity's scope on first use
    private fun obtainViewModel(): LoginViewModel {
        if (!::viewmodel.isInitialized) {
            viewmodel = ViewModelProviders.of(activity!!, viewModelFactory).get(LoginViewModel::class.java)
        }
        return viewmodel
    }

    private fun observeViewModel() {
        // A true flag shows the history section and logs the GP prompt event; a false flag hands
        // control to the presenter.
        obtainViewModel().consentState.observe(viewLifecycleOwner) { hasConsent ->
            when (hasConsent!!) {
                true -> {
                    binding.setShowHistory(hasConsent)
                    trackGpLinkPrompt()
                }
                false -> presenter.onConsentNotGiven();
            }
        }

        obtainViewModel().loadConsentStatus()
        obtainViewModel().performLogout()
    }

    override fun onMessage(errorMsg: String?) {
    }

    // LinkedRegistrationActivity started for a completed linkage runs the silent login itself.
    override fun isSignedInByActivity(): Boolean =
        activity?.intent?.getBooleanExtra("KEY_LINKAGE_COMPLETE", false) ?: false

    override fun onEmptyAction() {
    }

    override fun onEmptyDismiss() {
    }

    @Inject
    lateinit var presenter: RegistrationCompletePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with detachView in onDestroy, so the presenter holds this view for the whole
        // fragment lifetime, not only while the view exists.
        presenter.attachView(this)

        arguments?.let {
            // getBoolean returns false when the key is missing.
            navigateToWelcomeScreen = it.getBoolean("KEY_NAVIGATE_TO_WELCOME_SCREEN")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun observeVisibility() {
        val observer = Observer<Boolean> { visible ->
            binding.loadingBar.visibility = if (visible!!) View.VISIBLE else View.GONE
            binding.setShowAlerts(visible)
        }
        obtainViewModel().loadingState.observe(viewLifecycleOwner, observer)
    }

    /**
     * Builds three lines: the bold name, the email, then the formatted phone; a null mobile
     * becomes an empty string, so the last line is blank.
     */
    override fun showUserDetails(userEntity: UserAccount) {
        handleScreenName()
        binding.setShowActions(userEntity.appointment.isEnabled)
        binding.setItem(userEntity.searchFilter)
        val name = userEntity.accessLevel.name
        val patientAddress = SpannableStringBuilder()
        var phone = userEntity.accessLevel.mobile ?: ""
        phone = formatTelephone(phone)
        val phoneSpannable =  SpannableString(phone)
        val nameSpannable = SpannableString(name)
        val emailSpannable = SpannableString(userEntity.accessLevel.email)
        // The name is passed as both the text and the phrase, so the bold span covers the whole
        // first line.
        SpanUtils.applyBoldSpan(nameSpannable, nameSpannable.toString(), name)
        patientAddress.append(nameSpannable).append("\n")
            .append(emailSpannable).append("\n")
            .append(phoneSpannable)
        binding.titleText.text = patientAddress
        binding.dateText.gravity = Gravity.START
    }

    private fun handleScreenName() {
        // A missing screen name becomes an empty string; a value that matches none of the three
        // flags leaves the binding and isRegistrationComplete unchanged.
        val screenName = arguments?.getString("KeyScreenName") ?: ""
        when {
            screenName == RegistrationFlag.IS_LINKAGE_COMPLETE.value -> {
                binding.setShowNotes(true)
            }
            screenName == RegistrationFlag.IS_ALREADY_LINKAGE_COMPLETED.value -> {
                binding.setShowDetails(true)
            }
            screenName == RegistrationFlag.IS_REGISTRATION_COMPLETE.value -> {
                isRegistrationComplete = true
            }
        }
    }

    override fun navigateToHome() {

        val intent = if (navigateToWelcomeScreen) {
            InitializationActivity.createIntent(context)
        } else {
            UserSessionActivity.createIntent(context)
        }
        // The order-medication widget logs LINKED_TO_GP, and the order-status widget logs the
        // tracking event with LINKED_TO_GP set to true; other sources log nothing.
        if(getFromWidget() == getString(R.string.text_order_medication)) {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.WIDGET,
                AnalyticsTracker.EventName.LINKED_TO_GP)
        } else if(getFromWidget() == getString(R.string.text_order_status_widget)) {
            val eventParams = HashMap<AnalyticsTracker.EventParameter, String>()
            eventParams[AnalyticsTracker.EventParameter.LINKED_TO_GP] = AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.ORDER_TRACKING_WIDGET, eventParams)
        }
        // CLEAR_TASK with NEW_TASK makes the new activity the only one in its task, so back cannot
        // return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun navigateToLinkedRegistration() {
        val intent = LinkedRegistrationActivity.createRegistrationCompleteIntent(
            context,
            false,
            true
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun navigateToOnboarding() {

        // Both branches start InitializationActivity; only the registration-complete case asks it
        // for the onboarding screen.
        if(isRegistrationComplete) {
            val intent = InitializationActivity.createIntentForScreen(context, "ON_BOARDING_SCREEN")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            val intent = InitializationActivity.createIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun trackGpLinkPrompt() {
        val eventParams = HashMap<AnalyticsTracker.EventParameter, String>()
        eventParams[AnalyticsTracker.EventParameter.PAGE_NAME] = AnalyticsTracker.EventParameter.LINK_TO_GP_PRACTICE.value
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.LINK_TO_GP_VIA_NHS,
            AnalyticsTracker.EventName.ACTIVATE_GP_SUPPORTED_PROMPT, eventParams)
    }

    private fun setupClickListeners() {
        binding.thirdButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSingleClick(v: View) {
                presenter.onThirdButtonClicked()
            }
        });

        // Unlike the other two buttons, this one logs its analytics event here before delegating
        // to the presenter.
        binding.secondButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSingleClick(v: View) {
                val eventParams = HashMap<AnalyticsTracker.EventParameter, String>()
                eventParams[AnalyticsTracker.EventParameter.PAGE_NAME] = AnalyticsTracker.EventParameter.LINK_TO_GP_PRACTICE.value
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.LINK_YOUR_GP,
                    AnalyticsTracker.EventName.CLICK_LINK_YOUR_GP, eventParams)
                presenter.onLinkYourGpClicked()
            }
        });

        binding.firstButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSingleClick(v: View) {
                presenter.onFirstButtonClicked()
            }

        });
    }

    private fun getFromWidget() : String? {
        // The default applies to a missing key and also to the null that newInstance stores when
        // fromWidget is null, so callers get an empty string rather than null in those cases.
        return arguments?.getString("FromWidget", "")
    }

    companion object {
        @JvmStatic
        fun newInstance(
            navigateToWelcomeScreen: Boolean,
            screenName: String, fromWidget: String?
        ): Fragment {
            // All three options go into the arguments Bundle, which the framework keeps when it
            // recreates the fragment.
            val fragment: Fragment = RegistrationCompleteFragment()
            val arguments = Bundle()
            arguments.putBoolean("KEY_NAVIGATE_TO_WELCOME_SCREEN", navigateToWelcomeScreen)
            arguments.putString("KeyScreenName", screenName)
            arguments.putString("FromWidget", fromWidget)
            fragment.arguments = arguments
            return fragment
        }

    }
}
