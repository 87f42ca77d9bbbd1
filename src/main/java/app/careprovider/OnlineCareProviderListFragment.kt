/*
 * Shows a list of online care providers that the user can filter by delivery method and pick from,
 * with the presenter supplying the data. onStart attaches the presenter and listens on the bus.
 * onResume either hands pending deep-link day slots to the presenter once or asks it to load
 * providers. The presenter then calls back showCareProviders to set up the mode selector,
 * showCareProviderList to fill the adapter, and the other show methods. A pick in accept goes to
 * the presenter, then analytics, then navigation. Delivery methods live in an activity-scoped
 * AppointmentViewModel, and careProviders decides whether the list or the empty state is shown.
 */
package app.careprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsTracker
import app.appointment.BookingService
import app.appointment.DeliveryMethod
import app.appointment.IconStyle
import app.appointment.SelectionType
import app.appointment2.AppointmentViewModel
import app.appointments.dates.CareProviderListAdapter
import app.articles.RxBus
import app.booking.mvp.CareProviderPresenter
import app.booking.mvp.CareProviderView
import app.databinding.AppointmentModeBinding4
import app.schedule.dialog.BaseView as ErrorHandler
import app.event.AffiliateClickedEvent
import app.navigation.args.AppointmentModeArguments
import app.navigation.args.DeliveryIconPair
import app.payment.BaseScreenFragment
import app.ui3.SnackbarHelper
import app.ui3.SpacingItemDecoration
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.home.feed.NavigationEvent
import uk.co.patient.rennevo.R
import ui.adapters.MedicationListView
import ui.adapters.ValueConsumer

class OnlineCareProviderListFragment :
    BaseScreenFragment(), ValueConsumer<BookingService>,
    MedicationListView, CareProviderView {

    companion object {
        private const val EXTRA_IS_DEEPLINK_NAVIGATION = "EXTRA_IS_DEEPLINK_NAVIGATION"

        /**
         * Only the deep-link flag is stored in the arguments; isDeepLinkNavigation reads it back.
         */
        fun newInstance(arg: DeepLinkArgs): OnlineCareProviderListFragment {
            val fragment = OnlineCareProviderListFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_IS_DEEPLINK_NAVIGATION, arg.deepLinkNavigation)
            fragment.arguments = args
            return fragment
        }
    }

    class DeepLinkArgs(
        val deepLinkNavigation: Boolean
    )


    private lateinit var adapter: CareProviderListAdapter

    /**
     * Starts as an empty list and is replaced by showCareProviderList. The mode-view callbacks
     * check it to choose between the list and the empty state.
     */
    private var careProviders: List<BookingService>? = mutableListOf()

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var rxBus: RxBus


    @Inject
    lateinit var presenter: CareProviderPresenter

    lateinit var binding: AppointmentModeBinding4


    private lateinit var renriZaViewModel: AppointmentViewModel
    /**
     * Creates the view model only if onCreateView has not already assigned it. The view model is
     * scoped to the activity, so it outlives this fragment.
     */
    private fun getRenriZaViewModel(): AppointmentViewModel {

        if (!::renriZaViewModel.isInitialized) {
            renriZaViewModel =
                ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(AppointmentViewModel::class.java)
        }
        return renriZaViewModel
    }

    private fun isDeepLinkNavigation(): Boolean {
        // Missing arguments or a missing key both give false, which selects the normal loading
        // path in onResume.
        return arguments?.getBoolean(EXTRA_IS_DEEPLINK_NAVIGATION, false) ?: false
    }

    /**
     * Passed as the mode view's first callback so that this event is ignored.
     */
    private object NoOpDeliveryMethodConsumer : (DeliveryMethod) -> Unit {
        override fun invoke(method: DeliveryMethod) {
        }
    }


    /**
     * showEmptyState and showProviderList always toggle recyclerView and titleText in opposite
     * directions.
     */
    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
    }


    private fun showProviderList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
    }

    private fun subscribeToRxBus() {
        // The subscription is cleared in onStop, so each onStart can subscribe again without
        // piling up listeners. Only AffiliateClickedEvent is handled; other events are ignored,
        // and a stream error shows the generic snackbar.
        disposables.add(
            rxBus.observe().subscribe(
                {
                    when (it) {
                        is AffiliateClickedEvent -> {
                            binding.setShowEmpty(true)
                        }
                    }
                }, {
                    showError("")
                })

        )
    }


    private fun trackSelectCareProviderEvent() {
        val generalDeliveryModes: List<DeliveryMethod> =
            renriZaViewModel.getDeliveryMethods()?.filterNotNull() ?: emptyList()

        val eventParams = hashMapOf<AnalyticsTracker.EventParameter, String>()

        // With no delivery methods the ALL_MODE value is sent. Otherwise the modes are joined with
        // slashes: for modes a, b and c, index 0 drops the empty accumulator, giving a/b/c.
        val deliveryMode = if (generalDeliveryModes.isNullOrEmpty())
            AnalyticsTracker.EventParameter.ALL_MODE.value
        else {
            generalDeliveryModes.foldIndexed("") { index, acc, it ->
                if (index == 0) it.deliveryMode
                else {
                    "$acc/${it.deliveryMode}"
                }
            }
        }

        eventParams[AnalyticsTracker.EventParameter.MODE_OF_APPOINTMENT] = deliveryMode

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.SELECT_CARE_PROVIDER,
            AnalyticsTracker.EventName.SELECT_CARE_PROVIDER,
            eventParams
        )
    }

    private fun navigateToProviderDetails(careProvider: BookingService) {
        // Home-visit providers open their details inside this screen; all others are routed over the bus
        if (careProvider.optional == true && careProvider.deliveryMethods.contains(DeliveryMethod.HOME)) {
            // Clears the empty flag before replace swaps the detail fragment into frameContainer,
            // replacing any detail fragment already shown there.
            binding.setShowEmpty(false)
            childFragmentManager.beginTransaction().replace(
                binding.frameContainer.id,
                AffiliateCareProviderDetailFragment.newInstance(
                    3
                )
            ).commit()
        } else {
            rxBus.send(
                NavigationEvent("PATIENT_CARE_SELECT_PROVIDER_SCREEN")
            )
        }
    }

    private fun updateDeliveryList() {
        val generalDeliveryModes: List<DeliveryMethod> =
            renriZaViewModel.getDeliveryMethods()?.filterNotNull() ?: emptyList()
        // An empty list leaves the mode view's current selection untouched.
        if (generalDeliveryModes.isNotEmpty()) {
            binding.appointmentModeView.selectDeliveryMethods(generalDeliveryModes)
        }
    }


    override fun showCareProviders(deliveryMethod: List<DeliveryMethod>) {
        // Loading is flagged only when there is more than one method: one method gives false, two
        // give true.
        binding.setShowLoading(deliveryMethod.isNotEmpty() && deliveryMethod.size > 1)
        renriZaViewModel.setDefaultDeliveryMethods(deliveryMethod)
        this.binding.appointmentModeView.initialize(
            AppointmentModeArguments(
                deliveryMethod,
                IconStyle.GrayIcon,
                DeliveryIconPair(
                    R.color.white,
                    R.color.dark_gray
                ), R.color.white, true
            ),
            NoOpDeliveryMethodConsumer,
            { selectedDeliveryMethod ->
                if (!careProviders.isNullOrEmpty()) {
                    showProviderList()
                    adapter.updateDeliveryMethods(selectedDeliveryMethod)
                } else {
                    showEmptyState()

                }
            },
            {
                if (!careProviders.isNullOrEmpty()) {
                    showProviderList()
                    adapter.updateDeliveryMethods(it)
                } else {
                    showEmptyState()
                }

            }
        )
    }

    override fun showCareProviderList(items: List<BookingService>?, selectedCareProvider: BookingService?) {
        // The list is stored before the adapter is filled, so later mode-view callbacks see the
        // new data.
        careProviders = items
        adapter.setItems(items!!)
        updateDeliveryList()

        // A preselected provider goes through accept as if tapped, which triggers the presenter
        // calls, analytics and navigation.
        selectedCareProvider?.let {
            accept(it)
        }
    }

    override fun showSections(
        items: List<BookingService>?,
        sections: List<Any>?,
        deliveryMethods: List<DeliveryMethod>
    ) {

        // Only the delivery methods are kept; items and sections are not used here.
        renriZaViewModel.setDeliveryMethods(
            deliveryMethods
        )
    }

    /* careProvider selection

    Controls the outbound communication with the presenter

     */
    override fun accept(careProvider: BookingService) {
        // Both presenter calls run before tracking and navigation, in this order.
        presenter.selectCareProvider(careProvider)

        presenter.unselectCareProvider(careProvider)

        // Tracking reads the view model's delivery methods as they are at the moment of selection.
        trackSelectCareProviderEvent()

        navigateToProviderDetails(careProvider)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(
            R.layout.fragment_online_care_provider_list,
            container,
            false
        )


        this.binding = DataBindingUtil.bind<AppointmentModeBinding4>(layout)!!

        // Assigned here so the view model exists before onResume and the callbacks that use the
        // field directly.
        renriZaViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory)
                .get(AppointmentViewModel::class.java)

        binding.recyclerView.layoutManager = LinearLayoutManager(context!!)

        val offset = resources.getDimensionPixelOffset(R.dimen.grid_layout_default_space)

        // Adds vertical spacing between rows using the default grid offset.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                offset,
                0,
                SpacingItemDecoration.Orientation.VERTICAL
            )
        )
        // Starts with no loading shown and the empty flag set until data arrives.
        binding.setShowLoading(false)
        binding.setShowEmpty(true)
        // This fragment is passed for both constructor parameters.
        this.adapter = CareProviderListAdapter(
            this,
            this
        )

        binding.recyclerView.adapter = adapter
        return layout

    }

    override fun onDestroyView() {

        // Cancels the mode view's pending requests while the binding is still valid, before the
        // view is torn down.
        binding.appointmentModeView.cancelPendingRequests()
        super.onDestroyView()
    }

    override fun onDetach() {
        // The guard covers a detach that happens without a view ever being created. Reloading
        // resets the shared view model's delivery methods for the next screen.
        if (::renriZaViewModel.isInitialized) {
            renriZaViewModel.loadDefaultDeliveryMethods()
            renriZaViewModel.loadDeliveryMethods()
        }
        presenter.detach()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        getRenriZaViewModel()

        // A deep link hands over pending flow arguments once; otherwise the presenter loads as usual
        if (isDeepLinkNavigation() && renriZaViewModel.daySlots.value != null) {
            val flowArgs = renriZaViewModel.daySlots.value
            presenter.loadProvidersFor(flowArgs)
            // Clearing the slots makes the deep-link path run once; later resumes take the normal
            // branch.
            renriZaViewModel.daySlots.value = null
        } else {
            presenter.loadCareProviders(false)
        }

    }

    override fun onStart() {
        super.onStart()

        // The presenter is attached on every start but detached only in onDetach.
        presenter.attach(this)

        subscribeToRxBus()
    }

    override fun onStop() {
        // clear keeps the container usable, so onStart can add a new subscription.
        disposables.clear()
        super.onStop()
    }

    override fun showMedicationList(deliveryMethods: List<DeliveryMethod>) {
        // The delivery methods argument is ignored; the list simply switches to the empty state.
        showEmptyState()
    }

    override fun showCareProvider(title: SelectionType) {
        // The title view belongs to the activity, and the safe calls skip the update if the
        // activity or the view is missing.
        activity?.findViewById<TextView>(R.id.tv_book_patient_care_filter)?.text =
            this.getString(title.stringResourceId)
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String?) {
        // The message is ignored; a fixed try-again text is shown instead.
        SnackbarHelper.showError(view, getString(R.string.error_action_try_again)).show()
    }

    override fun showErrorState(error: ErrorHandler.ErrorModel?) {
        // The error model is ignored; a network-connection message is always shown.
        SnackbarHelper.showError(view, this.getString(R.string.error_network_connection)).show()
    }


    override fun showNoCareProviders() {
        showEmptyState()
    }


}
