/*
 * Guides the patient through linking to a GP practice via NHS login, driven by the
 * `NhsLoginLinkViewModel` shared with the host activity. `onStart` shows the spinner, registers
 * observers, applies the change-GP, org id and error code arguments, and wires the clicks. The
 * user info result picks which title, body, button and continue link to show. The continue tap
 * asks the view model for the auth state; its registration flag result then opens the NHS linkage
 * URL, restarts at startup, or signs out. Linkage errors become an overlay or a toast, and a
 * linkage status error sends the user to the practice search map.
 */
package app.gp.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import app.articles.RxBus
import app.articles.StringUtils
import app.auth.session.SignInMethod
import app.auth.session.SignOutReason
import app.authorization.SsoAuthorizationService
import app.databinding.AppointmentDetailsBinding3
import app.injection.factory.NhsLoginLinkViewModel
import app.injection.factory.NhsLoginLinkViewModel.NhsLinkageError as LinkageError
import app.injection.factory.NhsLoginLinkViewModel.NHSLoginUserInfo as UserInfo
import app.model6.NavigationTargets
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.ui3.ToastUtils
import app.util.ScreenTracker
import com.rennevo.authorization.SSOLogoutActivity
import com.rennevo.startup.StartupActivity
import com.rennevo.usersession.UserSessionActivity
import injection.CardStatus
import javax.inject.Inject
import uk.co.patient.rennevo.R

class LinkToGpWithNhsLoginFragment : SnackbarFragment() {

    companion object {
        private const val ARG_CHANGE_GP_FLOW = "CHANGE_GP_FLOW"
        private const val ARG_ORG_ID = "ARG_ORG_ID"
        private const val ARG_ERROR_CODE = "ARG_ERROR_CODE"
        private const val ARG_NAVIGATE_WELCOME_SCREEN = "ARG_NAVIGATE_WELCOME_SCREEN"

        /**
         * Values go into the arguments bundle so they survive fragment recreation; `orgId` and
         * `errorCode` may be null.
         */
        @JvmStatic
        fun newInstance(changeGpFLow: Boolean,
                        orgId: String?,
                        errorCode: String?,
                        navigateAwayWhenRegistered: Boolean): LinkToGpWithNhsLoginFragment {
            return LinkToGpWithNhsLoginFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean(ARG_CHANGE_GP_FLOW, changeGpFLow)
                    putString(ARG_ORG_ID, orgId)
                    putString(ARG_ERROR_CODE, errorCode)
                    putBoolean(ARG_NAVIGATE_WELCOME_SCREEN, navigateAwayWhenRegistered)
                }
            }
        }
    }

    @Inject
    lateinit var appConfig: RxBus

    @Inject
    lateinit var rxRouter: ScreenTracker

    private var authorizationService: SsoAuthorizationService? = null
    private var linkToGPWithNHSLoginViewModel: NhsLoginLinkViewModel? = null

    private var linkToGpDetails: UserInfo? = null

    /**
     * These getters read the bundle on every call, so removing a key in `handleError` or
     * `onSearchWithMap` stops it from being applied on a later `onStart`.
     */
    private val errorCodeArg: String?
        get() = arguments?.getString(ARG_ERROR_CODE)

    private val orgIdArg: String?
        get() = arguments?.getString(ARG_ORG_ID)

    private val changeGpArg: Boolean
        get() = arguments?.getBoolean(ARG_CHANGE_GP_FLOW) ?: false

    private lateinit var binding: AppointmentDetailsBinding3

    /**
     * Observers are kept as fields: LiveData ignores a second `observe` of the same observer with
     * the same owner, so repeated `onStart` calls do not add duplicates.
     */
    private val loginResultObserver: Observer<Resource<LinkageError>> = Observer {
        handleLoginEvent(it)
    }

    private val detailsObserver: Observer<Resource<UserInfo>> = Observer {
        onDetailsResult(it)
    }

    private val navigationObserver: Observer<Resource<Boolean>?> = Observer {
        onLoginResult(it)
    }

    private val linkageStatusObserver: Observer<Resource<*>> = Observer {
        onSearchWithMap(it)
    }

    /**
     * The error code, if any, is handled first; then a non-blank org id starts linking that
     * practice, otherwise the registration status is loaded.
     */
    private fun applyArguments() {
        if (StringUtils.isNotBlank(errorCodeArg)) {
            getLinkToGpViewModel().handleLinkageResult(errorCodeArg!!)
        }

        if (StringUtils.isNotBlank(orgIdArg)) {
            getLinkToGpViewModel().linkGpPractice(orgIdArg!!)
        } else {
            getLinkToGpViewModel().loadRegistrationStatus()
        }
    }

    /**
     * On Success, true starts NHS authorization, false opens startup, and null data does nothing.
     * Error signs out, and any other state only hides the spinner.
     */
    private fun onLoginResult(result: Resource<Boolean>?) {
        hideLoading()
        when (result?.state) {
            ResourceState.Success -> {
                result?.data?.let { isSessionExpired ->
                    if(isSessionExpired)
                        startAuthorization()
                    else
                        openStartup()
                }
            }
            ResourceState.Error -> {
                signOut()
            }
            else -> {}
        }
    }

    /**
     * `NEW_TASK` together with `CLEAR_TASK` empties the back stack, so the user session activity
     * becomes the only one.
     */
    private fun navigateToUserSession() {
        val intent = UserSessionActivity.createIntent(activity)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        startActivity(intent)
    }

    private fun sendNonGpAnalytics() {
        AnalyticsTracker.trackEventWithParams(
            EventCategory.LINK_TO_GP_VIA_NHS,
            EventName.ACTIVATE_NON_GP_SUPPORTED_PROMPT,
            hashMapOf(
                EventParameter.PAGE_NAME to EventParameter.LINK_TO_GP_PRACTICE.value
            )
        )
    }

    /**
     * Must run after `showMessage`: it replaces the plain body with the same string, with the link
     * text bold and clickable. `LinkMovementMethod` is needed for the click span to receive taps,
     * and `context!!` requires the fragment to be attached.
     */
    private fun showContinueLink (stringRes: Int) {
        val baseString = getString(stringRes)
        val link = getString(R.string.continue_to_patient_access_link)
        val spannableString = SpannableString(baseString)
        SpanUtils.applyBoldSpan(spannableString, spannableString.toString(), link)
        SpanUtils.applyClickSpan(spannableString, spannableString.toString(), link, ContextCompat.getColor(
            context!!, R.color.link_color)) { onContinueClick() }

        binding.priceText.movementMethod = LinkMovementMethod.getInstance()
        binding.priceText.text = spannableString
    }

    private fun onContinueClick() {
        navigateToUserSession()
    }

    /**
     * Does nothing until details have loaded. In the change-GP flow with online registration
     * enabled, the title and body depend on the linked state and the button is shown. In the
     * change-GP flow without it, the body carries the continue link and the button is hidden.
     * Outside the change-GP flow the button is always hidden.
     */
    private fun updateContent() {

        linkToGpDetails?.let {
            binding.loadingLayout.visibility = View.VISIBLE

            if (isChangeGpFlow()) {
                if (isNewPatientFlow()) {
                    if (isNhsGpLinked()) {
                        showMessage(R.string.no_nhs_or_reg_letter_title, R.string.no_nhs_or_reg_letter_body, true)
                    } else {
                        showMessage(R.string.no_reg_letter_olr_enabled_nhs_login_disabled_title, R.string.no_reg_letter_olr_enabled_nhs_login_disabled_info, true)
                    }
                } else {
                    if (isNhsGpLinked()) {
                        showMessage(R.string.no_reg_letter_olr_disabled_nhs_login_enabled_title, R.string.no_reg_letter_olr_disabled_nhs_login_enabled_info, false)
                        showContinueLink(R.string.no_reg_letter_olr_disabled_nhs_login_enabled_info)
                    } else {
                        showMessage(R.string.no_reg_letter_olr_disabled_nhs_login_disabled_title, R.string.no_reg_letter_olr_disabled_nhs_login_disabled_info, false)
                        showContinueLink(R.string.no_reg_letter_olr_disabled_nhs_login_disabled_info)
                    }
                }
            } else {
                if (isNhsGpLinked()) {
                    showMessage(R.string.no_nhs_or_reg_letter_title, R.string.no_reg_letter_osu_to_rosu_nhs_login_enabled_info, false)
                } else {
                    showMessage(R.string.no_reg_letter_olr_enabled_nhs_login_disabled_title, R.string.no_reg_letter_osu_to_rosu_nhs_login_feature_disabled_info, false)
                }
            }
        }
    }

    private fun updateSecondaryButton() {
        binding.actionsLayout.visibility = if (isNhsGpLinked()) View.VISIBLE else View.GONE
    }

    /**
     * Removes the error code argument first so the same error is not re-applied on the next
     * `onStart`. Only a description exactly equal to "Error 13008" opens the overlay; any other
     * non-blank text is shown as a toast.
     */
    private fun handleError(error: LinkageError?) {
        arguments?.remove(ARG_ERROR_CODE)

        val message = error?.errorCodeDesc
        if (!message.isNullOrBlank()) {
            if (message == "Error 13008") {
                // `error` is non-null here because `message` was read from it and is not blank.
                if (error!!.isShowPersistentMsg) { getLinkToGpViewModel().requestRegistrationCheck() }
                sendNonGpAnalytics()
                rxRouter.navigateTo("NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN", CardStatus(
                    showGp = false,
                    showNonGp = true,
                    nhsLinkGpDeepLink = true,
                    ctaText = false
                ))
            } else {
                ToastUtils.showToast(
                    context,
                    message,
                    R.drawable.bg_toast_primary,
                    Color.WHITE,
                    Gravity.BOTTOM,
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    private fun showMessage(titleText: Int, messageText: Int, showButton: Boolean) {
        val title = binding.locationText
        title.text = getString(titleText)
        title.visibility = View.VISIBLE

        val message = binding.priceText
        message.text = getString(messageText)
        message.visibility = View.VISIBLE

        binding.confirmButton.visibility = if (showButton) View.VISIBLE else View.GONE
    }

    /**
     * Only a Success carrying a non-blank description reaches `handleError`; loading and error
     * states are ignored.
     */
    private fun handleLoginEvent(result: Resource<LinkageError>) {
        when (result.state) {
            ResourceState.Success -> {
                val loginError = result.data
                if (StringUtils.isNotBlank(loginError?.errorCodeDesc)) {
                    handleError(result.data)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Details are stored before `updateContent` and `updateSecondaryButton` run, because both read
     * `linkToGpDetails`. `addressLayout` is restored here after `showLoading` hid it.
     */
    private fun onDetailsResult(result: Resource<UserInfo>) {
        hideLoading()
        when (result.state) {
            ResourceState.Success -> {
                linkToGpDetails = result.data
                binding.addressLayout.visibility = View.VISIBLE
                updateContent()
                updateSecondaryButton()
            }
            ResourceState.Error -> {
                showError(getString(R.string.error_network_server))
            }
            else -> {
            }
        }
    }

    private fun signOut() {
        val activity = requireActivity()
        startActivity(SSOLogoutActivity.createIntent(activity, SSOLogoutActivity.SignOutArguments(signOutType = SignOutReason.NO_SIGN_OUT.type, isRetrieveAccessTokenFailed = false, isAppLinking = true)))
    }

    private fun buildLoginParams(): SsoAuthorizationService.NhsLoginRequest {
        // A missing `iamGuid` or `orgId` is sent as an empty string.
        return SsoAuthorizationService.NhsLoginRequest(linkToGpDetails?.iamGuid ?: "", linkToGpDetails?.orgId ?: "")
    }

    /**
     * On Error the org id argument is dropped, so the next `applyArguments` loads the status
     * instead of trying that practice again.
     */
    private fun onSearchWithMap(result: Resource<*>) {
        when (result.state) {
            ResourceState.Error -> {
                arguments?.remove(ARG_ORG_ID)
                rxRouter.navigate("REGISTRATION_PRACTICE_SEARCH_WITH_MAP_SCREEN")
            }
            else -> {}
        }
    }

    private fun showMoreInfo(target: String) {
        MoreInfoDialogFragment.create(target)
            .show(childFragmentManager, "More Info")
    }

    /**
     * Needs loaded details with an org id. It marks online registration enabled, then opens the
     * linkage URL in a web view only while a context is still attached. `authorizationService` is
     * created in `onViewCreated`.
     */
    private fun startAuthorization() {
        if (linkToGpDetails?.orgId != null) {
            getLinkToGpViewModel().requestOnlineRegistration(enabled = true)
            val data = authorizationService!!.buildNhsLinkageUrl(buildLoginParams())
            context?.let {
                navigator.openUrl(requireContext(), WebViewArguments(data, ""))
            }
        } else {
            showError(getString(R.string.error_network_server))
        }
    }

    private fun setupListeners() {
        observeViewModel()

        // Debounced so repeated taps do not start several checks; the result arrives through
        // `registrationFlagLiveData` into `onLoginResult`, which hides the spinner.
        binding.paymentLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                AnalyticsTracker.trackEvent(EventCategory.LINK_TO_GP_VIA_NHS, EventName.CONTINUE_NHS_LOGIN)
                showLoading()
                getLinkToGpViewModel().checkAuthState()
            }
        })
        binding.hintText.setOnClickListener(this::onMoreInfoGpClick)
        binding.timeText.setOnClickListener(this::onMoreInfoNhsClick)
        binding.cancelButton.setOnClickListener(this::onRegistrationLetterClick)
        binding.confirmButton.setOnClickListener(this::onPersonalDetailsClick)
    }

    private fun onMoreInfoGpClick(ignored: View) {
        showMoreInfo(NavigationTargets.ClinicalSystem.target)
    }

    private fun onMoreInfoNhsClick(ignored: View) {
        showMoreInfo(NavigationTargets.LinkageTypes.target)
    }

    private fun onRegistrationLetterClick(ignored: View) {
        AnalyticsTracker.trackEvent(EventCategory.LINK_TO_GP_VIA_REG_LETTER, EventName.CONTINUE_REGISTRATION_LETTER)
        rxRouter.navigateTo("REGISTRATION_LETTER_QUESTION_SCREEN", true)
    }

    /**
     * Navigates only when the view model reports linkage completed; otherwise it shows the network
     * error.
     */
    private fun onPersonalDetailsClick(ignored: View) {
        if (getLinkToGpViewModel().isLinkageCompleted) {
            showLoading()
            rxRouter.navigateTo("REGISTRATION_PERSONAL_DETAILS_SCREEN", NavigationTargets.PersonalDetails.target)
        } else {
            showError(getString(R.string.error_network_server))
        }
    }

    private fun observeViewModel() {
        getLinkToGpViewModel().linkageErrorLiveData.observe(viewLifecycleOwner, loginResultObserver)
        getLinkToGpViewModel().linkageStatusLiveData.observe(viewLifecycleOwner, linkageStatusObserver)
    }

    /**
     * Observers are registered before any request is issued, so results of the requests below
     * reach this fragment. Online registration is reset to false before the arguments are applied,
     * and `loadLinkageState` runs last.
     */
    private fun observeAndInit() {
        getLinkToGpViewModel().userInfoLiveData.observe(viewLifecycleOwner, detailsObserver)
        getLinkToGpViewModel().registrationFlagLiveData.observe(viewLifecycleOwner, navigationObserver)
        getLinkToGpViewModel().requestOnlineRegistration(enabled = false)

        applyArguments()

        setupListeners()
        getLinkToGpViewModel().loadLinkageState()
    }

    /**
     * Also hides `addressLayout`; `hideLoading` only hides the spinner, so the address only
     * reappears on a successful details result.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.addressLayout.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_link_to_gp_with_nhs_login, container, false)
        return binding.root
    }

    override fun onDestroy() {
        authorizationService?.dispose()
        super.onDestroy()
    }

    /**
     * Clears the registration flag in the shared view model when this view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getLinkToGpViewModel().clearRegistrationFlag()
    }

    /**
     * Runs on every start, so observers are checked, the arguments are re-applied and the requests
     * are reissued each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        showLoading()
        observeAndInit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any service from a previous view is disposed before a new one is created, so at most one
        // instance is live at a time.
        authorizationService?.dispose()
        authorizationService = SsoAuthorizationService(requireContext())
    }

    private fun isNewPatientFlow(): Boolean {
        // False until details have loaded.
        return linkToGpDetails?.isOnlineRegistrationEnabled ?: false
    }

    private fun isChangeGpFlow(): Boolean {
        // True when the argument says so or when the view model reports proxy-only.
        return changeGpArg || getLinkToGpViewModel().isProxyOnly
    }

    private fun isNhsGpLinked(): Boolean {
        // False when details or account settings are missing.
        return linkToGpDetails?.accountSettings?.isArrived ?: false
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String) {
        SnackbarHelper.showError(view, message).show()
    }

    private fun getLinkToGpViewModel(): NhsLoginLinkViewModel {
        if (linkToGPWithNHSLoginViewModel == null) {
            // Scoped to the activity, so its LiveData and state outlive this fragment's view and
            // are shared with other fragments of the same activity.
            linkToGPWithNHSLoginViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[NhsLoginLinkViewModel::class.java]
        }
        return linkToGPWithNHSLoginViewModel!!
    }

    private fun openStartup() {
        val intent = StartupActivity.createSsoIntent(activity, SignInMethod.UNKNOWN)
        startActivity(intent)
    }

}
