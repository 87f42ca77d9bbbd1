/*
 * Lets the user choose an appointment time. A strip of dates (itemList with DateAdapter) sits
 * above a ViewPager of slot pages (SlotPagerAdapter) that share the same index.
 * SelectTimePresenter loads data and calls back through SelectTimeView with showSlots,
 * showTimeSlotInfo and the progress methods. Slot choices from the pages arrive as SlotEvent or
 * OtherSlotEvent on the event bus and are forwarded to the presenter. The presenter attach,
 * adapter, scroll listener, load and bus subscription happen in onStart, and onStop undoes the
 * attach and subscription. A filter button in the host activity's toolbar navigates to the filter
 * screen.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.SlotSelectionListener;
import app.appointments.dates.DateAdapter;
import app.articles.RxBus;
import app.binding.appointments.SlotPagerAdapter;
import app.booking2.DateTextFormatter;
import app.databinding.PagerScreenBinding;
import app.dates.DateUtils2;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.util.AccessibilityHelper;
import app.util.ScreenTracker;
import analytics2.AnalyticsTracker;
import navigation2.AnalyticsEvent;
import com.rennevo.appointments.model.AppointmentDateOption;
import com.rennevo.appointments.model.AppointmentPage;
import com.rennevo.appointments.model.AppointmentTimeRange;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.appointment.SelectTimePresenter;
import contract.SelectTimeView;
import app.appointment.events.ContinueEvent;
import app.appointment.events.OtherSlotEvent;
import app.appointment.events.ShowSelectTimeEvent;
import app.appointment.events.SlotEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import uk.co.patient.rennevo.R;

public class SelectTimeFragment extends SnackbarFragment
        implements SelectTimeView {

    SimpleDateFormat dateFormat;


    /**
     * The start and end formats render the chosen slot's time range in showTimeSlotInfo.
     */
    SimpleDateFormat startTimeFormat;

    SimpleDateFormat endTimeFormat;

    SimpleDateFormat dayFormat;
    SelectTimePresenter presenter;

    ScreenTracker navigator;


    private PagerScreenBinding binding;
    private DateAdapter dateAdapter;
    /**
     * This view lives in the host activity's toolbar, not in this layout. onDestroyView hides it
     * so it does not stay visible after this screen is gone.
     */
    private View filterButton;
    /**
     * Created once per instance and cleared on every onStop, so it can be reused by the next
     * onStart.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    RxBus eventBus;

    private SlotPagerAdapter pagerAdapter;

    /**
     * Kept so that setupScrollListener can remove the previous listener before adding a new one;
     * onStart runs on every restart, and without the removal listeners would pile up.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Creates the adapter lazily, once per fragment instance. The same adapter is set on itemList
     * again on each onStart.
     */
    private DateAdapter getDateAdapter() {

        if (dateAdapter == null) {

            final SlotSelectionListener listener = new SlotSelectionListener() {

                @Override
                public void onSlotSelected(Date date, boolean isToday, int position) {

                    AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.CHOOSE_DATE);

                    // Tapping a day other than today clears the presenter's selection, posts a
                    // ContinueEvent and moves accessibility focus to the pager. Tapping today only
                    // switches the page.
                    if (!isToday) {
                        presenter.clearSelection();
                        eventBus.post(new ContinueEvent());
                        AccessibilityHelper.focusView(binding.viewPager);
                    }

                    // The date's position is used directly as the pager page index.
                    binding.viewPager.setCurrentItem(position);

                }

            };


            dateAdapter = new DateAdapter(listener);
        }

        return dateAdapter;
    }

    private void setupScrollListener() {

        final LinearLayoutManager layoutManager = (LinearLayoutManager) binding.itemList.getLayoutManager();

        binding.itemList.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                List<AppointmentDateOption> appointmentDateOption = getDateAdapter().getDates();

                // Guards against an empty date list and against NO_POSITION, which would make get
                // throw.
                if (appointmentDateOption != null && appointmentDateOption.size() > 0 &&
                        layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    AppointmentDateOption dateOption = appointmentDateOption.get(layoutManager.findFirstVisibleItemPosition());
                    String footer = DateUtils2.formatWithPattern(dateOption.getDate(), "MMMM, yyyy");
                    // The month-and-year footer is updated only when it changes, rather than on
                    // every scroll callback.
                    if (!footer.equals(binding.footerText.getText())) {

                        binding.footerText.setText(footer);
                        // The spoken description uses the full weekday date followed by the
                        // find-available-date text.
                        binding.footerText.setContentDescription(DateUtils2.formatWithPattern(dateOption.getDate(),
                                "EEEE dd MMMM, yyyy") + getString(R.string.desc_find_available_date));
                    }

                }
            }
        };
        binding.itemList.addOnScrollListener(scrollListener);

    }

    @Override
    public void onScreenReady() {

        // Hides the slot hint, reloads the slots, then announces the screen with a
        // ShowSelectTimeEvent.
        hideSlotHint();
        loadAvailableSlots();
        eventBus.post(new ShowSelectTimeEvent());

    }

    @Override
    public void showSlots(AppointmentPage appointmentDates) {

        binding.rootLayout.setVisibility(View.VISIBLE);

        // The filter button is shown only when the page reports more results.
        filterButton.setVisibility(appointmentDates.hasMore() ? View.VISIBLE : View.GONE);

        pagerAdapter.setPage(appointmentDates);

        // Resets the pager to the first page before the date strip receives the new items.
        binding.viewPager.setCurrentItem(0);

        getDateAdapter().setDates(appointmentDates.getItems(), false);
    }

    @Override
    public void showTimeSlotInfo(String date, AppointmentTimeRange timeRange) {

        // Makes the slot summary focusable and visible so AccessibilityHelper can move focus to
        // it.
        binding.tabContainer.setFocusable(true);

        binding.tabContainer.setVisibility(View.VISIBLE);
        AccessibilityHelper.focusView(binding.tabContainer);
        binding.subtitleText.setText(date);

        String timeText = DateTextFormatter.formatSelectedClinicianDate(getContext(), startTimeFormat, endTimeFormat,
                timeRange.getStartDate(), timeRange.getEndDate());

        binding.titleText.setText(timeText);
        // The day lists bind their times again, so only the chosen one shows checked.
        eventBus.post(new ContinueEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_select_appointment_time, container, false);
        binding = DataBindingUtil.bind(view);

        // The child fragment manager scopes the pager's fragments to this fragment.
        pagerAdapter = new SlotPagerAdapter(getChildFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);

        // Next hides the toolbar filter button and posts the select-time analytics event.
        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {

                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.NEXT);
                filterButton.setVisibility(View.GONE);
               eventBus.post(new AnalyticsEvent("APPOINTMENT_BOOKING_SELECT_TIME"));

            }
        });

        // Requires the host activity to have a toolbar with this id that contains the filter view.
        filterButton = getActivity().findViewById(R.id.toolbar)
                .findViewById(R.id.tv_book_appointment_filter);

        filterButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {

                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.REFINE_SLOT_LIST);
                navigator.navigateTo("APPOINTMENT_BOOKING_FILTER");

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {

        filterButton.setVisibility(View.GONE);
        binding = null;

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.attachView(this);
        // The adapter, scroll listener, data load and bus subscription are all redone on every
        // start, after the presenter is attached.
        binding.itemList.setAdapter(getDateAdapter());
        setupScrollListener();
        loadAvailableSlots();
        subscribeToEvents();

    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detachView();

        // Clearing here stops bus events from reaching a detached presenter, and keeps the next
        // subscribeToEvents from adding a second subscription.
        disposables.clear();
    }

    private void hideSlotHint() {
        binding.tabContainer.setVisibility(View.GONE);
    }

    private void subscribeToEvents() {
        disposables.add(eventBus.toObservable().filter(SelectTimeFragment::isSlotEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleEvent));
    }

    /**
     * A SlotEvent selects its slot and index in the presenter. Any other event that passes
     * isSlotEvent, which can only be an OtherSlotEvent, clears the filters.
     */
    private void handleEvent(Object o) throws Throwable {

        if (o instanceof SlotEvent) {

            SlotEvent slotEvent = (SlotEvent) o;

            presenter.selectAppointment(slotEvent.getSlot(), slotEvent.getIndex());

        } else {

            presenter.clearFilters();
        }
    }

    /**
     * Filter that lets only the two slot event types through to handleEvent.
     */
    private static boolean isSlotEvent(Object o) throws Throwable {

        return o instanceof SlotEvent || o instanceof OtherSlotEvent;
    }

    private void loadAvailableSlots() {

        presenter.loadData();

    }

    public static Fragment newInstance() {
        Fragment fragment = new SelectTimeFragment();
        return fragment;
    }

    @Override
    public void onBannerDismissed() {
        hideSlotHint();
    }

    @Override
    public void showProgress() {

        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {

        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Hides the whole content, which showSlots makes visible again.
     */
    @Override
    public void hideLoading() {

        binding.rootLayout.setVisibility(View.GONE);
    }
}
