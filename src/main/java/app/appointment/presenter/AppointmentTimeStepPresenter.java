/*
 * Drives the step where the user picks an appointment time. loadData gets a Boolean flag (fetched
 * once, then reused from lastSelection) and combines the available date options with the current
 * booking into an AppointmentPage for the view. selectAppointment sends the chosen day and time
 * range, then joins the day's session titles into one label for the view. clearFilters and
 * clearSelection run reset tasks and then notify the view. Every subscription goes into
 * getDisposables(), and failures are reported to AnalyticsTracker under TAG with the action name.
 */
package app.appointment.presenter;

import com.rennevo.appointments.model.AppointmentGroup;
import com.rennevo.appointments.model.AppointmentPage;
import com.rennevo.appointments.model.AppointmentDateOption;
import com.rennevo.appointments.model.AppointmentLabels;
import com.rennevo.appointments.model.AppointmentTimeRange;
import com.rennevo.network.UserSessionApiService;

import java.util.List;

import analytics2.AnalyticsTracker;

import app.booking2.AvailableSlotsLoader;
import app.booking2.SelectionResetter;
import app.booking2.FilterOptionsBuilder;
import app.booking2.SlotSelector;
import app.booking2.SessionLoader;
import app.booking2.ClearPrimarySelectionTask;

import app.repo.CacheManager;

import app.appointment.SelectTimePresenter;

import app.model7.Booking;

import app.rx.RxSchedulers;

import app.mapping5.PersonMapper;
import app.mapping5.PhoneMapper;
import app.mapping5.SlotMapper;

/**
 * Presents the appointment time selection step.
 */
public class AppointmentTimeStepPresenter extends SelectTimePresenter {
        
    
    private final String TAG = "AppointmentTimeStepPresenter";
    
    
    /**
     * Null until loadSlots first runs; after that loadData reuses this value instead of calling
     * slotRequest again, so the Boolean wrapper's null means "not fetched yet".
     */
    private Boolean lastSelection;
    
    
    private final FilterOptionsBuilder slotRequest;
    
    
    private final AvailableSlotsLoader locationRequest;
    
    
    private final SlotSelector bookingRequest;
    
    
    private final SelectionResetter filterRequest;
    
    
    private final ClearPrimarySelectionTask detailsRequest;
    
    
    private final SessionLoader addressRequest;
    
    
    private final PersonMapper availabilityRequest;
    
    
    private final PhoneMapper filterMapper;
    
    
    private final SlotMapper formatter;
    

    /**
     * Every task object gets the same service and cache manager pair; the three mappers are built
     * without arguments.
     */
    public AppointmentTimeStepPresenter(final UserSessionApiService service, final CacheManager cacheManager) {
        slotRequest = new FilterOptionsBuilder(service, cacheManager);
        locationRequest = new AvailableSlotsLoader(service, cacheManager);
        bookingRequest = new SlotSelector(service, cacheManager);
        filterRequest = new SelectionResetter(service, cacheManager);
        addressRequest = new SessionLoader(service, cacheManager);
        detailsRequest = new ClearPrimarySelectionTask(service, cacheManager);
        availabilityRequest = new PersonMapper();
        filterMapper = new PhoneMapper();
        formatter = new SlotMapper();
    }
    
    

    private void onClearSelectionError(Throwable throwable) {
        AnalyticsTracker.reportError(throwable,
                                     TAG,
                                     "clearSelection");
    }
    
    

    /**
     * The second flag is true only when the booking has no clinician, e.g. getClinician()
     * returning null gives a page built with true.
     */
    private static AppointmentPage buildSelection(boolean isLastSelection,
                                                  List<AppointmentDateOption> options,
                                                  Booking session) {
        return new AppointmentPage(options,
                                                                  session.getClinician() == null,
                                                                  isLastSelection);
    }
    
    
    
    private void onSelectionLoaded(AppointmentPage selection) {
        getView().hideProgress();
        getView().showSlots(selection);
    }
    
    
    
    /**
     * Progress is hidden before reporting so the spinner is not left up, then the inherited
     * handler decides what the view shows.
     */
    private void onLoadDataError(Throwable throwable) {
        getView().hideProgress();
        AnalyticsTracker.reportError(throwable,
                                     TAG,
                                     "loadDataForSelection");
        super.handleError(throwable);
    }
    
    
    
    /**
     * Used as the scan accumulator in selectAppointment: a null or empty title is skipped and the
     * previous text is kept. For titles "A", "", "B" the scan emits "A", "A", "A, B". The first
     * title reaches the result through scan without passing through this check.
     */
    private static String joinAddress(String prev, String next)
            throws Throwable {
        
        return next != null && ! next.isEmpty() ?
                prev + ", " + next : prev;
    }
    
    
    
    private void onSelectError(Throwable throwable) {
        AnalyticsTracker.reportError(
                throwable,
                TAG,
                "selectAppointment");
    }
    
    
    
    /**
     * Passes null to the loader and turns its result into date options with PersonMapper.mapAll.
     */
    private io.reactivex.rxjava3.core.Observable<List<AppointmentDateOption>> loadAvailableSlots() {
        return locationRequest.loadAvailableSlots(null)
                .map(availabilityRequest::mapAll);
    }
    
    
    
    
    /**
     * Request fields come from the day's name, the day's sessions converted by
     * filterMapper.reverseAll, and the chosen range converted by SlotMapper.toDto.
     */
    private SlotSelector.SlotSelection createSearchRequest(final AppointmentGroup day,
                                                           final AppointmentTimeRange session) {
        
        return new SlotSelector.SlotSelection(
                day.getDay().getName(),
                filterMapper.reverseAll(day.getSessions()),
                formatter.toDto(session)
        );
    }
    
    
    
    
    @Override
    public void clearFilters() {
        // andThen starts detailsRequest only after clearSelections completes, and onFiltersCleared
        // runs only after both complete; a failure in either goes to onClearFiltersError.
        getDisposables().add(filterRequest.clearSelections(null)
                .andThen(detailsRequest.execute(null))
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(this::onFiltersCleared, this::onClearFiltersError));
    }
    
    
    
    private io.reactivex.rxjava3.core.Observable<AppointmentPage> loadSlots(
            final boolean isLastSelection) {
        
        // Stored here so later loadData calls skip slotRequest and reuse this value.
        lastSelection = isLastSelection;
        
        // combineLatest emits only once both sources have emitted, then builds a fresh page
        // whenever either one emits again, always pairing the newest options with the newest
        // booking.
        return io.reactivex.rxjava3.core.Observable.combineLatest(
                    loadAvailableSlots(),
                    addressRequest.loadSession(null),
                    (options, session) -> buildSelection(isLastSelection, options, session));
    }
    
    
    
    private void onFiltersCleared() {
        getView().onScreenReady();
    }
    
    
    
    private void onClearFiltersError(Throwable throwable) {
        AnalyticsTracker.reportError(throwable,
                                     TAG,
                                     "clearFilters");
    }
    
    
    
    @Override
    public void clearSelection() {
        // Runs only the primary-selection clearing task, not filterRequest; on success the view
        // dismisses its banner.
        getDisposables().add(detailsRequest.execute(null)
                                                 .compose(RxSchedulers.completableSchedulers())
                                                 .subscribe(this::onSelectionDone, this::onClearSelectionError));
    }
    
    
    

    private void onSelectionDone() {
        getView().onBannerDismissed();
    }

    
    
    

    @Override
    public void loadData() {
        
        getView().showProgress();
        getView().hideLoading();
        
        // First call fetches the flag through slotRequest; later calls wrap the cached value in
        // Observable.just so no request is made.
        io.reactivex.rxjava3.core.Observable<Boolean> zip = lastSelection == null ?
                slotRequest.execute(null) : io.reactivex.rxjava3.core.Observable.just(lastSelection);
        

        // flatMap starts a combined load for each emitted flag; an error at any stage reaches
        // onLoadDataError.
        getDisposables().add(zip
                 .flatMap(this::loadSlots)
                 .compose(RxSchedulers.streamSchedulers())
                 .subscribe(this::onSelectionLoaded, this::onLoadDataError));
    }
    
    

    @Override
    public void selectAppointment(final AppointmentGroup day,
                                  final AppointmentTimeRange session) {


        // The label is built only after selectSlot completes. lastOrError emits the final
        // accumulated string, or fails with NoSuchElementException when the day has no sessions;
        // that failure goes to onSelectError, which only reports it to analytics.
        getDisposables().add(bookingRequest.selectSlot(createSearchRequest(day,
                                                                         session))
                .andThen(io.reactivex.rxjava3.core.Observable.fromIterable(day.getSessions())
                                   .map(AppointmentLabels::getTitle)
                                   .scan(AppointmentTimeStepPresenter::joinAddress)
                                   .lastOrError())
                .compose(RxSchedulers.singleSchedulers())
                                     .subscribe(label -> showSelection(session, label),
                                       this::onSelectError));
    }
    
    

    private void showSelection(AppointmentTimeRange session, String label) {
        getView().showTimeSlotInfo(label, session);
    }
}
