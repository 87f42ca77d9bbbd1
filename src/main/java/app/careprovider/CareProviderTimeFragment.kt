/*
 * Shows the time slots for one date as a horizontal, wrapping list of chips and lets the user pick
 * one for booking. In onStart the presenter is attached and given the date from the fragment's
 * arguments; it answers through showDateOptions, showDatePicker or showDateError. A chosen slot is
 * stored in the activity-wide AppointmentViewModel and published on the RxBus as a SlotHolder. An
 * AvailabilityChanged event on the bus makes the fragment ask the presenter for the same date
 * again.
 */
package app.careprovider

import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.appointment.AppointmentSlot
import app.appointment.DailySlots
import app.appointment.ProviderAddress
import app.appointment2.AppointmentViewModel
import app.articles.RxBus
import app.booking.mvp.DateSelectionPresenter
import app.booking.mvp.DateSelectionView
import app.databinding.ListBinding
import app.event.AvailabilityChanged
import app.event.SlotHolder
import app.appointments.dates.TimeSlotAndLocationAdapter
import app.payment.BaseScreenFragment
import app.schedule.dialog.BaseView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ui.spacing.SpacingDecoration
import uk.co.patient.rennevo.R

class CareProviderTimeFragment : BaseScreenFragment(), DateSelectionView, TimeSlotAndLocationAdapter.SelectionListener {
    lateinit var binding: ListBinding

    @Inject lateinit var presenter: DateSelectionPresenter

    @Inject lateinit var rxBus: RxBus
    private lateinit var timeSlotAdapter: TimeSlotAndLocationAdapter
    /**
     * Owned by this fragment and handed to the adapter in setUpRecyclerView; showDateOptions and
     * onSlotSelected change it in place and then notify the adapter.
     */
    private var timeSlots = arrayListOf<AppointmentSlot>()
    private lateinit var timeSlotItemDecoration: SpacingDecoration
    /**
     * Scoped to the activity, so the chosen slot and the available flag are shared with other
     * fragments in that activity.
     */
    lateinit var renriZaViewModel: AppointmentViewModel
    /**
     * Cleared in onStop rather than disposed, so the same container can take a new subscription on
     * the next onStart.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Both values go into the arguments Bundle; getSelectedDate and getProviderAddress read
        // them back under the same keys.
        fun newInstance(selectedDate: Date, providerAddress: ProviderAddress?): CareProviderTimeFragment =
                CareProviderTimeFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("Date", selectedDate)
                        putParcelable("Provider_Address", providerAddress)
                    }
                }
    }

    private fun setUpRecyclerView() {
        binding.listView.isNestedScrollingEnabled = false
        with(resources) {
            timeSlotItemDecoration = SpacingDecoration(
                getDimensionPixelOffset(R.dimen.padding_smallest),
                0,
                0,
                getDimensionPixelOffset(R.dimen.padding_small))
        }
        // Slot times are shown in 24-hour form, so 14:05 is shown as "14:05" and not "2:05 PM".
        timeSlotAdapter = TimeSlotAndLocationAdapter(timeSlots, SimpleDateFormat("HH:mm", Locale.ENGLISH))
        getProviderAddress()?.let {
            timeSlotAdapter.address = it
        }
        timeSlotAdapter.setOnSlotSelectedListener(this)
        binding.listView.layoutManager = ChipsLayoutManager.newBuilder(context).setOrientation(ChipsLayoutManager.HORIZONTAL).build()
        binding.listView.removeItemDecoration(timeSlotItemDecoration)
        binding.listView.addItemDecoration(timeSlotItemDecoration)
        binding.listView.setAdapter(timeSlotAdapter)
    }

    override fun showDatePicker() {
        binding?.emptyText?.visibility = View.GONE
        binding?.listView?.visibility = View.VISIBLE
    }

    override fun onError(errorMessage: String?) {
    }

    override fun showErrorState(errorModel: BaseView.ErrorModel?) {
    }

    /**
     * Predefined time slots will be displayed at horizontal recycler view where user can choose a suitable time for booking.
     */
    override fun showDateOptions(dailySlots: DailySlots) {
        // The shared list is refilled in place so the adapter keeps pointing at the same list
        // object.
        timeSlots.clear()
        timeSlots.addAll(dailySlots.slotTimes)
        var trySelectTimeSlot = false

        // Restores an earlier choice only when the flag is set and the stored slot falls on the
        // same day of the month and the same month as this day's slots. For example, a stored slot
        // on 3 March is restored when the list for 3 March loads.
        if (renriZaViewModel.available && renriZaViewModel.location?.startTime?.date == dailySlots.date?.date &&
            renriZaViewModel.location?.startTime?.month == dailySlots.date?.month) {
            timeSlots.forEach {
                if (it.slotReference == renriZaViewModel.location?.slotReference) {
                    trySelectTimeSlot = true
                    it.isAvailable = true
                }
            }
            // The flag is reset after the first matching day, so the restore happens at most once
            // until something sets it again.
            renriZaViewModel.available = false
        }
        timeSlotAdapter.populateItems(timeSlots)
        timeSlotAdapter.notifyDataSetChanged()
        // Called after the data change so the listener fires on the layout that shows the new
        // slots.
        announceFirstSlot(binding.listView)
        // Selecting again after the list is filled clears the availability of every other slot and
        // republishes the stored slot on the bus.
        if (trySelectTimeSlot) {
            renriZaViewModel.location?.let { onSlotSelected(it.slotReference) }
        }
    }

    override fun showDateError() {
        binding?.emptyText?.visibility = View.VISIBLE
        binding?.listView?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_care_provider_time_group, container, false)
        // viewModelFactory must already be injected before this point. The fragment must also be
        // attached to an activity, or `activity!!` throws.
        renriZaViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(AppointmentViewModel::class.java)
        binding = DataBindingUtil.bind(view)!!
        // The adapter is built once per view and wraps the shared list. Any later data arrives
        // through presenter callbacks after onStart.
        setUpRecyclerView()
        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // This starts a load for the date held in the arguments. The result comes back through one
        // of the DateSelectionView callbacks.
        presenter.setSelectedDate(getSelectedDate())
        subscribeToRxBus()
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        // Together with detach, this stops presenter callbacks and bus events while the fragment
        // is stopped.
        disposables.clear()
    }

    /**
     * @param slotId id of selected time slot
     */
    override fun onSlotSelected(slotId: String) {
        AnalyticsTracker.trackEvent(EventCategory.APPOINTMENT_BOOKING_FLOW, EventName.CHOOSE_TIME)
        // Only the slot or slots whose reference matches become available, and every other slot is
        // marked unavailable. An id that matches nothing leaves all slots unavailable and
        // publishes nothing.
        timeSlots.forEach {
            if (it.slotReference == slotId) {
                renriZaViewModel.location = it
                it.isAvailable = true
                rxBus.publish(SlotHolder(it))
            } else {
                it.isAvailable = false
            }
        }
        timeSlotAdapter.notifyDataSetChanged()
    }

    /**
     * The cast throws if the fragment was not created through newInstance with a date.
     */
    fun getSelectedDate() = arguments?.getSerializable("Date") as Date

    private fun getProviderAddress(): ProviderAddress? = arguments?.getParcelable("Provider_Address")

    private fun subscribeToRxBus() {
        // Only AvailabilityChanged is handled; every other event on the bus is ignored. Stream
        // errors go to onError.
        disposables.add(rxBus.events().subscribe({
            when (it) {
                is AvailabilityChanged -> {
                    presenter.setSelectedDate(getSelectedDate())
                    announceFirstSlot(binding.listView)
                }
            }
        }, { onError(it.message) }))
    }

    // Moves accessibility focus to the first slot once the list has been laid out.
    private fun announceFirstSlot(recyclerView: RecyclerView) {
        // A one-shot listener. It waits for the next layout pass because the first child view does
        // not exist until the adapter change has been laid out.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (timeSlots.isNotEmpty() && binding.listView.getChildAt(0) != null) {
                    binding.listView.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                // The listener removes itself on its first call, so each call to announceFirstSlot
                // sends focus at most once.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
