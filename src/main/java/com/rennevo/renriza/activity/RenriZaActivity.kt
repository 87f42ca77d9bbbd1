package com.rennevo.renriza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.appointment.AppointmentFlowArgs
import app.appointment.ServiceProviderSummary
import app.articles.RxBus
import app.booking.mvp.BookingFlowPresenter
import app.booking.mvp.BookingFlowView
import app.careprovider.BookingSummaryFragment
import app.careprovider.CareProviderDetailFragment
import app.careprovider.CareProviderMapFragment
import app.careprovider.OnlineCareProviderListFragment
import app.careprovider.ServiceCatalogueSearchFragment
import app.careprovider.ServiceCategoryFragment
import app.careprovider.ServicesFragment
import app.model3.ContentState
import app.ui3.FragmentBackNavigator
import app.user.UserModel
import app.event.ActivityResultEvent
import app.event.DescriptionHolder
import app.event.ScreenNameWrapper
import app.home.feed.NavigationEvent
import app.logging.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.appointment2.AppointmentViewModel
import androidx.lifecycle.ViewModelProvider
import com.rennevo.appointments.activity.AppointmentsActivity
import com.rennevo.appointments.model.ServiceSelection
import com.rennevo.appointments.widget.FlowProgressView
import com.rennevo.base.CustomPromptActivity
import com.rennevo.base.SessionActivity
import app.di2.AppointmentDeepLinkModel
import navigation2.FlowStep
import java.io.Serializable
import app.repo.CacheManager
import com.rennevo.payment.activity.PaymentKeys
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * Hosts the patient care booking flow ("RenriZa"): services, provider search (map, list or
 * online), provider details and slot, and the booking summary. The flow presenter chooses the first
 * step and answers the steps' events; each step is a fragment under the flow progress bar.
 */
class RenriZaActivity : SessionActivity(), BookingFlowView {

    @Inject
    lateinit var bookingFlowPresenter: BookingFlowPresenter

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var cacheManager: CacheManager

    /** The provider of the user's first static service, as the flow presenter last reported it. */
    private var practiceProviderId: String? = null

    /** The summary's edit links name the step to return to (ScreenNameWrapper); the host goes back to it. */
    private var editLinks: Disposable? = null

    /** The service-description links of the provider and summary steps (DescriptionHolder) open the description page. */
    private var descriptionLinks: Disposable? = null

    private val flowNavigator =
        object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
            override fun createFragment(screenKey: String, params: Any?): Fragment =
                when (screenKey) {
                    SCREEN_SERVICES -> ServicesFragment.newInstance(serviceSelection())
                    SCREEN_CATEGORY_SERVICES -> ServiceCategoryFragment.newInstance(categoryArgs(params))
                    SCREEN_CATALOGUE_SEARCH -> ServiceCatalogueSearchFragment.newInstance()
                    SCREEN_CARE_PROVIDER -> CareProviderMapFragment.newInstance(
                        CareProviderMapFragment.DeepLinkArgs(deepLinkRoute() != null)
                    )
                    SCREEN_SELECT_PROVIDER -> OnlineCareProviderListFragment.newInstance(
                        OnlineCareProviderListFragment.DeepLinkArgs(deepLinkRoute() != null)
                    )
                    // Provider details are a step only in the online flow (see ScreenMapper).
                    SCREEN_CARE_PROVIDER_DETAIL -> CareProviderDetailFragment.createInstance(
                        (params as? Int) ?: 0, true
                    )
                    SCREEN_BOOKING_SUMMARY -> BookingSummaryFragment.newInstance()
                    else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
                }

            override fun createActivityIntent(screenKey: String, params: Any?): Intent? =
                when (screenKey) {
                    SCREEN_BOOKING_DONE -> RenriZaBookingDoneActivity.createIntent(this@RenriZaActivity)
                    SCREEN_APPOINTMENTS -> AppointmentsActivity.createLaunchIntent(
                        this@RenriZaActivity, AppointmentDeepLinkModel("", null), true
                    )
                    else -> null
                }
        }

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = flowNavigator

    /** No start screen of its own: the flow presenter opens the first step once it has loaded. */
    override fun getStartScreen(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_progress_flow

    override fun shouldShowHomeUp(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        PaymentKeys.init(this, cacheManager)
        bookingFlowPresenter.attach(this)
        if (savedInstanceState == null) {
            startFlow()
        }
        editLinks = rxBus.toObservable()
            .filter { it is ScreenNameWrapper }
            .map { (it as ScreenNameWrapper).screenName }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ screen -> if (screenNavigator.currentScreen() != screen) screenNavigator.backTo(screen) }, { ErrorLogger.logError(it) })
        descriptionLinks = rxBus.toObservable()
            .filter { it is DescriptionHolder }
            .map { it as DescriptionHolder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ link ->
                startActivity(CustomPromptActivity.buildIntent(this, link.title.title, link.description))
            }, { ErrorLogger.logError(it) })
    }

    override fun onDestroy() {
        editLinks?.dispose()
        descriptionLinks?.dispose()
        if (::bookingFlowPresenter.isInitialized) {
            bookingFlowPresenter.detach()
        }
        super.onDestroy()
    }

    /** The payment SDK's 3-D Secure result goes to the summary step, which reads the event's code as the request code. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rxBus.send(ActivityResultEvent(requestCode, data))
    }

    private fun startFlow() {
        // The services step preselects the activity's default appointment (its service or category).
        val selection = serviceSelection()
        ViewModelProvider(this).get(AppointmentViewModel::class.java).defaultAppointment.apply {
            serviceId = selection.serviceId
            categoryId = selection.categoryId
            isSelected = selection.isSelected
            gpType = selection.gpType
        }
        bookingFlowPresenter.onParamsReady(ContentState(rxBus, true, title?.toString(), deepLinkRoute()))
    }

    /**
     * Back leaves the flow when it was opened straight at the step it is on (a chosen service);
     * otherwise it returns to the previous step, and from the first step it closes. On the summary
     * it sends the NavigationEvent, which releases the hold and returns to the time step.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val args = renriZaArgs()
            if (screenNavigator.currentScreen() == SCREEN_BOOKING_SUMMARY) {
                rxBus.send(NavigationEvent())
            } else if (bookingFlowPresenter.saveBookingFlow(
                    screenNavigator, args.isSelectFlu, args.serviceId, args.symptomCodesApplied
                )
            ) {
                finish()
            } else {
                val left = bookingFlowPresenter.itemMap[screenNavigator.currentScreen()]
                screenNavigator.exit()
                // The step shown names itself again; a screen within a step (a category) names the step before the one left.
                showStepContent(bookingFlowPresenter.itemMap[screenNavigator.currentScreen()] ?: bookingFlowPresenter.itemMap[left?.previousScreen()])
            }
        }
    }

    // ---- BookingFlowView

    override fun showLoading() {
        findViewById<View>(R.id.pb_flow_creation)?.visibility = View.VISIBLE
        findViewById<View>(R.id.flow_retry_container)?.visibility = View.GONE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.pb_flow_creation)?.visibility = View.GONE
    }

    override fun setUpViews() {
        findViewById<View>(R.id.flow_retry_container)?.visibility = View.GONE
        progressView()?.hideSubtitle()
    }

    override fun setUpActions() {
        findViewById<View>(R.id.btn_retry_flow_creation)?.setOnClickListener {
            bookingFlowPresenter.detach()
            bookingFlowPresenter.attach(this)
            startFlow()
        }
    }

    /**
     * Opens [screen]; [back] is true when the summary returns to the provider step for another time,
     * which the summary's own exit then shows (the edit links go back to their step themselves).
     */
    override fun selectStep(screen: String?, back: Boolean) {
        if (screen.isNullOrEmpty()) {
            return
        }
        when {
            screenNavigator.currentScreen() == screen -> return
            back -> return
            screenNavigator.currentScreen().isEmpty() -> screenNavigator.newRootScreen(screen)
            else -> screenNavigator.navigateTo(screen)
        }
    }

    override fun showStepContent(step: FlowStep?) {
        val progress = progressView() ?: return
        if (step?.step != null && step.step.stepTitle > 0) {
            progress.setStep(step)
        }
    }

    override fun setStepCount(count: Int) {
        progressView()?.setMaxSteps(count)
    }

    override fun showBookingFlowStep(userModel: UserModel?, providerId: String?) {
        practiceProviderId = providerId
        // The provider screens read it from the flow's shared view model.
        ViewModelProvider(this).get(AppointmentViewModel::class.java).isVideoEnabled =
            userModel?.isVideoAppointmentsEnabled == true
    }

    override fun showError(message: String?) {
        hideLoading()
        findViewById<View>(R.id.flow_retry_container)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_flow_error_message)?.text =
            message ?: getString(R.string.error_booking_flow)
    }

    private fun progressView(): FlowProgressView? = findViewById(R.id.flow_progress_view)

    // ---- launch arguments

    private fun renriZaArgs(): RenriZaArgs =
        intent.getSerializableExtra(EXTRA_ARGS) as? RenriZaArgs ?: RenriZaArgs()

    private fun deepLinkRoute(): AppointmentFlowArgs? =
        intent.getParcelableExtra<Parcelable>(EXTRA_DEEP_LINK) as? AppointmentFlowArgs

    /** What the services step opens with: the chosen service or category, and the flags. */
    private fun serviceSelection(): ServiceSelection {
        val args = renriZaArgs()
        return ServiceSelection(
            args.serviceId, args.categoryId, args.isSelectFlu, args.isServiceSelected,
            args.symptomsUserSelected, args.symptomCodesApplied, args.serviceId
        )
    }

    private fun categoryArgs(params: Any?): ServiceCategoryFragment.CategoryServiceArgument =
        when (params) {
            is ServiceCategoryFragment.CategoryServiceArgument -> params
            is ServiceProviderSummary -> ServiceCategoryFragment.CategoryServiceArgument(
                params.providerId, params.providerName, renriZaArgs().isSelectFlu
            )
            else -> ServiceCategoryFragment.CategoryServiceArgument(
                renriZaArgs().categoryId, null, renriZaArgs().isSelectFlu
            )
        }

    /**
     * Launch arguments of the flow.
     *
     * @param serviceId the service to preselect ("" or null for none)
     * @param isSelectFlu the service is the flu jab
     * @param isServiceSelected the service was chosen before the flow opened
     * @param symptomsUserSelected what the user chose before (symptoms, or the GP type)
     * @param categoryId the category to open ("" for none)
     * @param symptomCodesApplied the choice came with symptom codes
     */
    class RenriZaArgs @JvmOverloads constructor(
        serviceId: String? = "",
        val isSelectFlu: Boolean = false,
        val isServiceSelected: Boolean = false,
        val symptomsUserSelected: String = "",
        val categoryId: String = "",
        val symptomCodesApplied: Boolean = false
    ) : Serializable {
        val serviceId: String = serviceId ?: ""
    }

    /** A deep link into the flow (a provider or a service link); [args] is its AppointmentFlowArgs. */
    open class DeepLinkArgs(val args: Any?)

    class DeepLinkArguments(model: AppointmentFlowArgs) : DeepLinkArgs(model)

    companion object {
        private const val EXTRA_ARGS = "EXTRA_RENRIZA_ARGS"
        private const val EXTRA_DEEP_LINK = "EXTRA_RENRIZA_DEEP_LINK"

        const val SCREEN_SERVICES = "SERVICES"
        const val SCREEN_CATEGORY_SERVICES = "PATIENT_CARE_CATEGORY_SERVICES_SCREEN"
        const val SCREEN_CATALOGUE_SEARCH = "SERVICE_CATALOGUE_SEARCH_SCREEN"
        const val SCREEN_CARE_PROVIDER = "PATIENT_CARE_CARE_PROVIDER_SCREEN"
        const val SCREEN_SELECT_PROVIDER = "PATIENT_CARE_SELECT_PROVIDER_SCREEN"
        const val SCREEN_CARE_PROVIDER_DETAIL = "CAREPROVIDER_DETAIL_SCREEN"
        const val SCREEN_BOOKING_SUMMARY = "PATIENT_CARE_BOOKING_SUMMARY_SCREEN"
        const val SCREEN_BOOKING_DONE = "PATIENT_CARE_BOOKING_DONE"
        const val SCREEN_APPOINTMENTS = "APPOINTMENTS_SCREEN"

        @JvmStatic
        fun createIntent(context: Context, args: RenriZaArgs): Intent =
            Intent(context, RenriZaActivity::class.java).putExtra(EXTRA_ARGS, args)

        /** Opens the flow at the given service (null or "" for the services list). */
        @JvmStatic
        fun createIntent(context: Context, serviceId: String?): Intent =
            createServiceIntent(context, serviceId)

        @JvmStatic
        fun createServiceIntent(context: Context, serviceId: String?): Intent {
            val id = serviceId ?: ""
            return createIntent(context, RenriZaArgs(id, false, id.isNotEmpty(), "", "", false))
        }

        @JvmStatic
        fun createDeepLinkIntent(context: Context, deepLink: DeepLinkArgs): Intent {
            val intent = Intent(context, RenriZaActivity::class.java)
            val route = deepLink.args as? AppointmentFlowArgs
            if (route != null) {
                intent.putExtra(EXTRA_DEEP_LINK, route)
                intent.putExtra(
                    EXTRA_ARGS,
                    RenriZaArgs(serviceId = route.parameters?.get("serviceId") ?: "",
                        categoryId = route.parameters?.get("categoryid") ?: "")
                )
            }
            return intent
        }
    }
}
