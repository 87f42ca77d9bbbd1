/*
 * Shows a care provider's details together with a horizontally scrolling strip of appointment days
 * and a pager of time slots for each day, and moves the user through choosing a slot and then a
 * delivery method. The presenter pushes data in through the ProviderView callbacks: showLocation
 * supplies the provider and its delivery methods, and showAppointment supplies each page of days.
 * The fragment calls back with onLoad, showProvider with a SlotQuery, showAvailability and
 * showProviderDetails. RxBus links it to other screens: it posts navigation, height and
 * request-code events, and while resumed it reacts to SlotHolder and RequestCodeEvent. The fields
 * lastAppointmentDateModel, selectedModel, hasMultipleAppointmentTypes and loadFailed decide which
 * views appear and whether the strip is fetched again. onCreateView binds the views and runs
 * setupFragment before onViewCreated attaches the presenter, and onDestroyView detaches it.
 */
package app.careprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.appointment.BookingService
import app.appointment.BookingTitle
import app.appointment.DeliveryMethod
import app.appointment.IconStyle
import app.appointment.ProviderAddress
import app.appointment.SlotSelectionListener
import app.appointment.isVideo
import app.appointment2.AppointmentViewModel
import app.appointments.dates.DateAdapter
import app.appointments.dates.TimePagerAdapter
import app.articles.RxBus
import app.booking.mvp.ProviderPresenter
import app.booking.mvp.ProviderView
import app.databinding.AppointmentModeBinding
import app.dates.DateUtils2
import app.event.AffiliateClickedEvent
import app.event.AvailabilityChanged
import app.event.DescriptionHolder
import app.event.RequestCodeEvent
import app.event.ResultCodeEvent
import app.event.SlotHolder
import app.event.StatusCodeEvent
import app.navigation.args.AppointmentModeArguments
import app.navigation.args.DeliveryIconPair
import app.payment.SnackbarFragment
import app.presenter3.AvailableSlotsPresenter
import app.schedule.dialog.BaseView
import app.ui3.SnackbarHelper
import app.util.AndroidUtils
import app.util.DialogHelper
import app.util.ScreenTracker
import com.rennevo.appointments.model.AppointmentDateList
import com.rennevo.appointments.model.AppointmentDateOption
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.home.feed.NavigationEvent
import uk.co.patient.rennevo.R
import java.util.Date
import javax.inject.Inject

class CareProviderDetailFragment : SnackbarFragment(), ProviderView {

    @Inject
    internal lateinit var screenNavigator: ScreenTracker
    @Inject
    internal lateinit var rxBus: RxBus
    @Inject
    internal lateinit var presenter: ProviderPresenter
    /**
     * Built in setupFragment on childFragmentManager, so its pages are child fragments. Page index
     * N shows the times for strip index N.
     */
    lateinit var timePagerAdapter: TimePagerAdapter

    private lateinit var mDateAdapter: DateAdapter

    // The adapter is created on first use
    private val dateAdapter: DateAdapter
        get() {
            if (!::mDateAdapter.isInitialized) {
                // A tap on a day logs the analytics event, then updates the month header and turns
                // the pager to that day's index.
                mDateAdapter = DateAdapter(object : SlotSelectionListener {
                    override fun onSlotSelected(date: Date, isFlush: Boolean, index: Int) {
                        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.CHOOSE_DATE)
                        updateSelectedDate(date, isFlush, index)
                    }
                })
            }
            return mDateAdapter
        }

    /**
     * Comes from the host activity's ViewModelProvider, so other fragments of the same activity
     * share it. It is only assigned in setupFragment.
     */
    internal lateinit var renriZaViewModel: AppointmentViewModel
    internal lateinit var binding: AppointmentModeBinding
    private val disposables = CompositeDisposable()
    /**
     * Set to true by showList, showErrorMessage and showAppointment, and cleared in onStop. While
     * it is true, showSlotsView keeps the current strip instead of fetching page 1 again.
     */
    private var loadFailed: Boolean = false
    /**
     * Null until setupFragment runs, so every use goes through a safe call.
     */
    private var progressDialog: AlertDialog? = null
    private var isOnlineProvider: Boolean = false
    var hasMultipleAppointmentTypes: Boolean = false
        private set
    var selectedModel: DeliveryMethod? = null
    var lastAppointmentDateModel: AppointmentDateList? = null
        private set
    /**
     * The service name from the last showLocation, or empty if none was given. It fills the video
     * text and the mode view's careProviderName.
     */
    private var location: String = ""

    /**
     * Runs when the "slot already taken" dialog is confirmed. It hides the slot area and the
     * selection panels, reloads through the presenter, and clears the child time pages before
     * asking for the first page of days again.
     */
    private fun onSlotTakenDismissed() {
        progressDialog?.show()
        binding.clinicianLayout.visibility = View.INVISIBLE
        presenter.onLoad()
        binding.locationGroup.visibility = View.GONE
        binding.typeLayout.visibility = View.GONE
        binding.selectionLayout.visibility = View.GONE
        resetDateList(true)
    }

    private fun selectFirstDate() {
        // Expects the strip to hold at least one day. getDates()[0] fails on an empty list.
        dateAdapter.selectDate(0, dateAdapter.getDates()[0])
        binding.pagerView.currentItem = 0
    }

    private fun onSelectTypeClicked(view: View) {
        rxBus.post(RequestCodeEvent(3))
        binding.confirmButton.visibility = View.GONE
        binding.clinicianLayout.visibility = View.VISIBLE
    }

    private fun showVideoAppointmentInfo() {
        // isRenriZaReady checks whether the view model is initialized, so this call is safe
        // even before setupFragment has run.
        if (selectedModel?.isVideo() == true && isRenriZaReady) {
            binding.titleText.text = getString(R.string.video_appointment_desc, location)
            binding.typeLayout.visibility = View.VISIBLE
            binding.locationIcon.visibility = View.VISIBLE
        }
    }

    private fun showSlotsView() {
        binding.confirmButton.visibility = View.GONE
        binding.clinicianLayout.visibility = View.VISIBLE
        // After a load has succeeded or failed, the slot area is only shown again and not
        // refetched.
        if (!loadFailed) {
            resetDateList(reset = true)
        }
    }

    private fun bindAppointmentTypes(appointmentTypes: List<DeliveryMethod>) {
        // With one or no delivery method the mode view is left uninitialised. showLocation has
        // already picked the single method, if there is one.
        if (!hasMultipleAppointmentTypes) return
        binding.modeView.initialize(
                AppointmentModeArguments(
                        deliveryMethodList = appointmentTypes,
                        iconColor = IconStyle.PrimaryColorIcon,
                        textColorPair = DeliveryIconPair(R.color.white, R.color.primary),
                        backgroundColor = R.color.background_gray,
                        isMultiSelect = false,
                        isVideoAppointmentsEnabled = isRenriZaReady,
                        careProviderName = location
                ),
                { appointmentType ->
                    selectedModel = appointmentType
                    // On small screens the month header is hidden while a delivery type is chosen.
                    // onAddressClicked and resetViews show it again.
                    if (AndroidUtils.isSmallScreen(this.requireContext())) {
                        binding.serviceTypeDescription.visibility = View.GONE
                    }
                    binding.locationGroup.visibility = View.VISIBLE
                    binding.iconLocation.visibility = View.VISIBLE
                    binding.iconLocation.setImageResource(selectedModel?.getIconId(IconStyle.PrimaryColorIcon)!!)
                },
                {},
                {}
        )
    }

    private fun updateSelectedDate(date: Date, isFlush: Boolean, index: Int) {
        binding.serviceTypeDescription.text = DateUtils2.formatWithPattern(date, "MMMM, yyyy")
        // The screen reader hears the full day and date followed by the find-date hint, while the
        // visible text shows only the month and year.
        binding.serviceTypeDescription.contentDescription = DateUtils2.formatWithPattern(date, "EEEE dd MMMM, yyyy") + getString(R.string.desc_find_available_date)
        // When the shared view model's available flag marks a preselected slot, or the selection
        // is a flush, no reload happens here.
        if (!isFlush && !renriZaViewModel.available) {
            presenter.onLoad()
        }
        binding.pagerView.currentItem = index
    }

    private fun setupScrollListener() {
        val linearLayoutManager = binding.appointmentList.layoutManager as LinearLayoutManager
        binding.appointmentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A direction of 1 checks rightward scrolling. False means the last day is fully
                // in view, which triggers the next-page request.
                val canScrollRight = recyclerView.canScrollHorizontally(1)
                if (!canScrollRight) {
                    if (lastAppointmentDateModel?.hasMore == true) {
                        binding.clinicianLayout.visibility = View.GONE
                        // Asks for the page after those already counted. For example, a totalCount
                        // of 14 gives 15. The slot area is hidden until showAppointment shows it
                        // again.
                        presenter.showProvider(AvailableSlotsPresenter.SlotQuery(true, lastAppointmentDateModel?.let{it.totalCount.plus(1)} ?: 1, true))
                    }
                } else {
                    if (dateAdapter.getDates().isNotEmpty()) {
                        // The month header follows the first visible day, and it is only rewritten
                        // when the month text changes.
                        val date = dateAdapter.getDates()[linearLayoutManager.findFirstVisibleItemPosition()]
                        val dateText = DateUtils2.formatWithPattern(date.date, "MMMM, yyyy")
                        if (dateText != binding.serviceTypeDescription.text) {
                            binding.serviceTypeDescription.text = dateText
                            binding.serviceTypeDescription.contentDescription = DateUtils2.formatWithPattern(date.date, "EEEE dd MMMM, yyyy") + getString(R.string.desc_find_available_date)
                        }
                    }
                }
            }
        })
    }

    private fun readArguments() {
        arguments?.let {
            isOnlineProvider = it.getBoolean("KEY_IS_ONLINE_PROVIDER", false)
        }

        // The binding's editable state mirrors the online-provider argument.
        binding.setEditable(isOnlineProvider)
    }

    private fun resetDateList(reset: Boolean) {
        // FragmentTransaction.commit is asynchronous, so the fragments list keeps its size during
        // the loop. Each fragment is removed in its own transaction.
        val length = childFragmentManager.fragments.size
        for (i in 0 until length) {
            val fragment = childFragmentManager.fragments[i]
            if (fragment != null) {
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
        // Requests page 1, with the reset flag passed through from the caller.
        presenter.showProvider(AvailableSlotsPresenter.SlotQuery(reset, 1, false))
    }

    private fun hasStateFlag(): Boolean {
        var args = arguments
        // True only when the fragment was built with createInstance(3). Other states, or no
        // arguments, give false.
        return args != null && args.containsKey("KEY_STATE") && args.getInt("KEY_STATE") == 3
    }

    private fun onRetryClicked(view: View) {
        progressDialog?.show()
        // Retries using the chosen delivery method and the multiple-type flag, and empties the
        // strip so the next showAppointment fills it from scratch.
        presenter.showAvailability(selectedModel, hasMultipleAppointmentTypes)
        binding.modeView.refresh()
        dateAdapter.clearDates()
    }

    private fun onBackClicked(view: View) {
        rxBus.post(AffiliateClickedEvent())
    }

    private fun onAddressClicked(view: View) {
        if (AndroidUtils.isSmallScreen(this.requireContext())) {
            binding.serviceTypeDescription.visibility = View.VISIBLE
        }
        presenter.onLoad()
    }

    fun updateViewHeights() {
        // Both heights are 0 until the views have been measured.
        rxBus.post(ResultCodeEvent(binding.contentLayout.measuredHeight))
        rxBus.post(StatusCodeEvent(binding.dateRow.measuredHeight))
    }

    override fun hideSearch() {
        binding.infoCard.visibility = View.GONE
        binding.zeroDivider.visibility = View.VISIBLE
    }

    override fun showSearch() {
        progressDialog?.dismiss()
        // The same call goes to one of two navigation destinations, depending on the
        // online-provider argument.
        if (isOnlineProvider) {
            rxBus.post(NavigationEvent("CAREPROVIDER_DETAIL_SCREEN"))
        } else {
            rxBus.post(NavigationEvent("PATIENT_CARE_CARE_PROVIDER_SCREEN"))
        }
    }

    override fun showList() {
        loadFailed = true
        // The message argument is ignored, and the same fixed error text is shown every time.
        SnackbarHelper.showError(binding.clinicianLayout, getString(
                R.string.login_error_emis_api_unreachable)).show()
    }

    override fun hideList() {
        // A strip that has already loaded brings the slot area back; otherwise the info card
        // replaces the divider, which is the reverse of hideSearch.
        if (lastAppointmentDateModel != null) {
            binding.clinicianLayout.visibility = View.VISIBLE
        } else {
            binding.infoCard.visibility = View.VISIBLE
            binding.zeroDivider.visibility = View.GONE
        }
    }

    override fun showErrorMessage(message: String?) {
        loadFailed = true
        SnackbarHelper.showError(binding.clinicianLayout, getString(
                R.string.login_error_emis_api_unreachable)).show()
    }

    override fun showLocation(location: BookingService?) {
        binding.nameLabel.text = location?.serviceName
        this.location = location?.serviceName ?: ""
        binding.practiceTitle.text = presenter.providerId
        if (dateAdapter.getDates().isNotEmpty()) {
            // The accessibility text is only set when days are already in the strip.
            binding.timeValue.contentDescription = location?.referenceNumber + getString(R.string.desc_select_appointment_date)
        }
        binding.serviceTypeLabel.text = location?.practice
        binding.iconClinician.setOnClickListener(::onBackClicked)
        binding.iconType.setOnClickListener(::onAddressClicked)

        location?.deliveryMethods?.let {
            // Two or more methods show the mode selector. Exactly one method is chosen at once and
            // its icon is shown. An empty list gives false and no selection. A null list leaves
            // the earlier values unchanged.
            hasMultipleAppointmentTypes = it.size > 1
            if (it.size == 1) {
                selectedModel = it[0]
                binding.iconLocation.visibility = View.VISIBLE
                binding.iconLocation.setImageResource(selectedModel?.getIconId(IconStyle.PrimaryColorIcon)!!)
            }
            bindAppointmentTypes(it)
        }
        binding.editButton.setOnClickListener(::onRetryClicked)
        binding.setMode(location)

        updateViewHeights()

        if (hasStateFlag()) {
            // The state flag is removed from the arguments so it acts only once. Later showLocation
            // calls, such as the one after refreshProvider in onResume, do not reopen the slot
            // view.
            arguments?.remove("KEY_STATE")
            showSlotsView()
        }
    }

    override fun showErrorState(errorMode: BaseView.ErrorModel?) {
        hideLoading()
        // Connection errors use the base class handling; every other type, and a null model, fall
        // back to the generic snackbar.
        if (errorMode?.type == BaseView.ErrorType.CONNECTION_ERROR) {
            super.showErrorState(errorMode)
        } else {
            showErrorMessage("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_care_provider_detail, container, false)
        // Binding comes first because setupFragment and every presenter callback write through
        // binding.
        binding = DataBindingUtil.bind(view)!!
        setupFragment()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the presenter should no longer call back into the destroyed views.
        presenter.detach()
        disposables.clear()
        progressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        presenter.refreshProvider()
        // Paired with the clear in onPause, so bus events are handled only between onResume and
        // onPause. clear, unlike dispose, lets later adds keep working.
        subscribeToEvents()
        binding.nameLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onStop() {
        super.onStop()
        // Resetting the flag lets the next showSlotsView fetch the strip again.
        loadFailed = false
        binding.modeView.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
    }

    override fun showEmptyView() {
        progressDialog?.dismiss()
        // With no context, for example when the fragment is detached, no dialog is shown.
        context?.let {
            DialogHelper.showConfirm(it, "", getString(R.string.slot_already_taken), getString(R.string.text_ok), ::onSlotTakenDismissed)
        }
    }

    override fun showFailure() {
        resetViews()
        rxBus.post(AvailabilityChanged())
    }

    fun resetViews() {
        binding.locationGroup.visibility = View.GONE
        binding.typeLayout.visibility = View.GONE
        binding.modeView.visibility = View.GONE
        binding.selectionLayout.visibility = View.GONE
        // With a single delivery method the icon stays visible, because it still shows that fixed
        // method.
        if (hasMultipleAppointmentTypes) {
            binding.iconLocation.visibility = View.GONE
        }
        if (AndroidUtils.isSmallScreen(this.requireContext())) {
            binding.serviceTypeDescription.visibility = View.VISIBLE
        }
    }

    fun setupFragment() {
        setupSelectTypeClick()
        // Needs the host activity, as does the view model below, so setupFragment must run while
        // the fragment is attached.
        progressDialog = DialogHelper.createProgressDialog(activity)
        val hostActivity = activity!!
        renriZaViewModel = ViewModelProviders.of(hostActivity, viewModelFactory).get(AppointmentViewModel::class.java)
        readArguments()
        // The scroll listener casts the list's layout manager to LinearLayoutManager, so the
        // layout must supply one.
        binding.appointmentList.adapter = dateAdapter
        setupScrollListener()
        timePagerAdapter = TimePagerAdapter(childFragmentManager)
        binding.pagerView.adapter = timePagerAdapter
        binding.timeLabel.setOnClickListener { sendContinueAction() }
    }

    override fun showAppointment(appointments: AppointmentDateList) {
        lastAppointmentDateModel = appointments
        // Expects at least one day, since dates[0] is read below. For example, with days 1 to 7 in
        // the strip, a page starting on day 1 replaces them, while a page starting on day 8 is
        // added.
        val dates: ArrayList<AppointmentDateOption> = appointments.appointmentDateModel
        binding.clinicianLayout.visibility = View.VISIBLE
        // This also counts a successful load, so showSlotsView stops refetching until onStop.
        loadFailed = true
        binding.confirmButton.visibility = View.GONE
        // A reload from the first page (its first day already shown) replaces the strip's days; a next page adds to them.
        if (dateAdapter.getDates().any { it.date == dates[0].date }) dateAdapter.setDates(dates, renriZaViewModel.available)
        else dateAdapter.updateDates(dates, renriZaViewModel.available)
        // The time pages follow the strip, so a day's tap (its index in the strip) shows its own times.
        timePagerAdapter.setSlots(dateAdapter.getDates())
        // Short strips get their month header here. Longer ones update it from the scroll listener
        // as the list moves.
        if (dateAdapter.getDates().size <= 5) {
            binding.serviceTypeDescription.text = DateUtils2.formatWithPattern(dates[0].date, "MMMM, yyyy")
        }
        if (renriZaViewModel.available) {
            // Matches the view model's start time by month (Date.month, zero-based) and day of
            // month (Date.date) only. The year is not compared.
            val dateToSelect = dateAdapter.getDates().firstOrNull { date ->
                renriZaViewModel.location?.startTime?.let {
                    it.month == date.date.month && it.date == date.date.date
                } ?: false
            }
            if (dateToSelect != null) {
                val index = dateAdapter.getDates().indexOf(dateToSelect)
                binding.pagerView.currentItem = index
                dateAdapter.selectDate(index, dateToSelect)
                binding.appointmentList.scrollToPosition(index)
                binding.serviceTypeDescription.text = DateUtils2.formatWithPattern(dateToSelect.date, "MMMM, yyyy")
            } else {
                // With the flag cleared, later non-flush taps reach presenter.onLoad in
                // updateSelectedDate again.
                renriZaViewModel.available = false
                selectFirstDate()
            }
        }
    }

    private fun setupSelectTypeClick() {
        binding.confirmButton.setOnClickListener(::onSelectTypeClicked)
    }

    private fun sendContinueAction() {
        // Sends the time label's current text, with the care-provider title, to the next booking
        // step.
        rxBus.post(DescriptionHolder(BookingTitle.CareProviderTitle(), binding.timeLabel.text.toString()))
    }

    fun View.focusAndAnnounce(): View {
        // 64 requests accessibility focus for this view
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        // Returns the receiver, so the call can be chained after other view setup.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        return this
    }

    override fun hideDetails() {
        // Sends the same code 3 that this fragment's own subscriber maps to showSlotsView.
        rxBus.post(RequestCodeEvent(3))
    }

    override fun setLoading(loading: Boolean) {
        binding.setLoading(loading)
    }

    override fun showTitle() {
        SnackbarHelper.showError(view, getString(R.string.login_error_emis_api_unreachable)).show()
    }

    override fun showCategory(address: ProviderAddress) {
        timePagerAdapter.setAddress(address)
    }

    override fun showLoading() {
        progressDialog?.show()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun isLoggedIn(): Boolean {
        // Reports the shared view model's reviewed flag.
        return renriZaViewModel.reviewed
    }

    private val isRenriZaReady: Boolean
        get() = ::renriZaViewModel.isInitialized && renriZaViewModel.isVideoEnabled

    private fun subscribeToEvents() {
        // An error from the bus ends this subscription, as RxJava terminates a stream after
        // onError, and shows the generic error. The next onResume subscribes again.
        disposables.add(rxBus.observe().subscribe({ it ->
            when (it) {
                is SlotHolder -> {
                    // With several delivery methods, the location and type panels are hidden and
                    // focus moves to the type selector heading so the screen reader announces it.
                    if (hasMultipleAppointmentTypes) {
                        binding.modeView.visibility = View.GONE
                        binding.locationGroup.visibility = View.GONE
                        binding.typeLayout.visibility = View.GONE
                        binding.iconLocation.visibility = View.GONE
                        binding.modeView.visibility = View.VISIBLE
                        binding.tvSelectAppointmentType.requestFocus()
                        binding.tvSelectAppointmentType.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        binding.tvSelectAppointmentType.focusAndAnnounce()
                    } else {
                        // With a single method, the location group is shown straight away,
                        // together with the video details when that method is video.
                        binding.locationGroup.visibility = View.VISIBLE
                        binding.modeView.visibility = View.GONE
                        binding.secondDivider.visibility = View.GONE
                        showVideoAppointmentInfo()
                    }
                    binding.selectionLayout.visibility = View.VISIBLE
                    binding.selectionLayout.requestFocus()
                    binding.selectionLayout.focusAndAnnounce()
                    // The presenter receives the chosen slot to load its details.
                    presenter.showProviderDetails(it.slotModel)
                }
                is RequestCodeEvent -> when (it.code) {
                    // Code 3 opens the slot strip, and code 6 brings back the confirm button.
                    // INVISIBLE keeps the slot area's space in the layout.
                    3 -> showSlotsView()
                    6 -> {
                        binding.confirmButton.visibility = View.VISIBLE
                        binding.clinicianLayout.visibility = View.INVISIBLE
                    }
                }
            }
        }, { showErrorMessage(it.message) }))
    }

    companion object {

        /**
         * Only state 3 has an effect here: it makes the first showLocation open the slot view.
         * isOnlineProvider selects the editable state and the navigation target.
         */
        fun createInstance(state: Int, isOnlineProvider: Boolean = false) =
                CareProviderDetailFragment().apply {
                    arguments = Bundle().apply {
                        putInt("KEY_STATE", state)
                        putBoolean("KEY_IS_ONLINE_PROVIDER", isOnlineProvider)
                    }
                }
    }
}
