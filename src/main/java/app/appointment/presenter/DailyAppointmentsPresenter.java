/*
 * Loads the appointment groups for a date and the currently selected clinician filter for the
 * view. load fetches the day's search criteria and, for each one, loads item labels by its
 * language ids and maps its clinician and slots. It then collects every resulting group into one
 * list before the view sees it. loadSelected keeps the selection options only when there is more
 * than one clinician filter and maps them to an AppointmentFilter. For an unavailable clinician,
 * it waits for a lookup of that clinician's code before showing the filter.
 */
package app.appointment.presenter;

import com.rennevo.appointments.model.AppointmentFilter;
import com.rennevo.appointments.model.AppointmentGroup;
import com.rennevo.appointments.model.AppointmentLabels;
import com.rennevo.appointments.model.AppointmentResource;
import com.rennevo.network.UserSessionApiService;
import app.booking2.DailyItemsLoader;
import app.booking2.ItemsByIdsLoader;
import app.booking2.SelectionOptionsLoader;
import app.mapping5.ClinicianFilterMapper;
import app.mapping5.NoteMapper;
import app.mapping5.PhoneMapper;
import app.mapping5.SlotMapper;
import app.model3.ConfigData;
import app.model7.BookingEntry;
import app.model7.Clinician;
import app.model7.FilterSet;
import app.model7.SearchCriteria;
import app.repo.CacheManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.rxjava3.functions.Function;
import app.appointment.presenter.ClinicianListPresenter;
import app.rx.RxSchedulers;

public class DailyAppointmentsPresenter extends ClinicianListPresenter {

    private final DailyItemsLoader appointmentsApi;

    private final ItemsByIdsLoader patientsApi;

    private final SelectionOptionsLoader clinicApi;

    private SlotMapper availabilityMapper;

    private PhoneMapper appointmentMapper;

    private NoteMapper sessionMapper;

    private ClinicianFilterMapper listMapper;

    public DailyAppointmentsPresenter(UserSessionApiService service, CacheManager cacheManager) {
        this.appointmentsApi = new DailyItemsLoader(service, cacheManager);
        this.patientsApi = new ItemsByIdsLoader(service, cacheManager);
        this.clinicApi = new SelectionOptionsLoader(service, cacheManager);
        this.availabilityMapper = new SlotMapper();
        this.appointmentMapper = new PhoneMapper();
        this.sessionMapper = new NoteMapper();
        this.listMapper = new ClinicianFilterMapper();
    }

    private static boolean isNotEmpty(List list) throws Throwable {
        return !list.isEmpty();
    }

    /**
     * Returns the filter unchanged when no clinician is set or the clinician is available.
     * Otherwise it looks up the clinician's code. An empty result is filtered out, so nothing is
     * emitted and the view is not updated. A non-empty result maps its first entry and then passes
     * the original filter on unchanged.
     */
    private ObservableSource<AppointmentFilter> loadPatientDetails(AppointmentFilter appointmentFilter) throws Throwable {
        AppointmentResource appointmentResource = appointmentFilter.getClinician();

        if (appointmentResource != null && !appointmentResource.getAvailable()) {
            List<String> list = new ArrayList<>(1);
            list.add(appointmentResource.getCode());

            return patientsApi.loadItemsByIds(list).filter(items -> isNotEmpty(items))
                    .map(items -> firstAppointment(items))
                    .map(labels -> keepAppointment(appointmentFilter, labels));
        } else {
            return Observable.just(appointmentFilter);
        }
    }

    /**
     * Takes only the first entry and casts it to BookingEntry. Callers remove empty lists first.
     */
    private AppointmentLabels firstAppointment(List list) throws Throwable {
        return appointmentMapper.toModel((BookingEntry) list.get(0));
    }

    /**
     * Drops the labels and returns the filter untouched, so the lookup only decides whether
     * anything is emitted.
     */
    private static AppointmentFilter keepAppointment(AppointmentFilter appointmentFilter, AppointmentLabels r) throws Throwable {
        return appointmentFilter;
    }

    /**
     * The criteria's languages serve as the ids to load, and their labels become the group's label
     * list.
     */
    private ObservableSource<AppointmentGroup> loadFromSlot(SearchCriteria appointmentSlot) throws Throwable {
        return patientsApi.loadItemsByIds(appointmentSlot.getLanguages())
                .map(appointmentMapper::mapAll)
                .map(list -> buildSlotModel(appointmentSlot, list));
    }

    private AppointmentGroup buildSlotModel(SearchCriteria appointmentSlot, List<AppointmentLabels> list) throws Throwable {
        return buildModel(appointmentSlot, list);
    }

    /**
     * Combines the mapped clinician, the labels, the mapped slots and the keyword into one group
     * for the list.
     */
    private AppointmentGroup buildModel(SearchCriteria appointmentSlot, List<AppointmentLabels> list) {
        Clinician clinician = appointmentSlot.getClinician();
        ConfigData patient = sessionMapper.toModel(clinician);

        return new AppointmentGroup(patient, list, availabilityMapper.mapAll(appointmentSlot.getSlots()),
                appointmentSlot.getKeyword());
    }

    /**
     * An empty list switches on the empty state, but showClinicians is still called with the list
     * in both cases.
     */
    private void onAppointmentsLoaded(List list) throws Throwable {
        getView().hideProgress();
        if (list.isEmpty()) {
            getView().showEmpty();
        } else {
            getView().hideEmpty();
        }
        getView().showClinicians(list);
    }

    private void onAppointmentsError(Throwable t) throws Throwable {
        getView().hideProgress();
        getView().hideEmpty();
        super.handleError(t);
    }

    private Function<SearchCriteria, ObservableSource<? extends AppointmentGroup>> toDetailsMapper() {
        return appointmentSlot -> loadFromSlot(appointmentSlot);
    }

    private static Iterable<SearchCriteria> asIterable(List list) throws Throwable {
        return list;
    }

    /**
     * flatMap runs the per-criteria lookups concurrently and merges their results, so group order
     * follows completion rather than the order of the day's list. toList emits once after all
     * lookups finish, and an empty day gives an empty list that reaches showEmpty. A failure in
     * any single lookup fails the whole load.
     */
    @Override
    public void load(Date date) {
        getView().showProgress();

        getDisposables().add(appointmentsApi.loadItemsByDate(date)
                .flatMapIterable(list -> asIterable(list))
                .flatMap(toDetailsMapper())
                .toList()
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> onAppointmentsLoaded(list), t -> onAppointmentsError(t)));
    }

    @Override
    public void loadSelected() {
        getDisposables().add(clinicApi.loadSelectionOptions(null)
                .filter(p -> hasMultipleSlots(p))
                .map(listMapper::toModel)
                .flatMap(it -> loadPatientDetails(it))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(y -> onSelected(y), t -> onSelectionError(t)));
    }

    /**
     * For example, a set with exactly one clinician filter is dropped, and loadSelected then shows
     * nothing for it.
     */
    private static boolean hasMultipleSlots(FilterSet filterSet) throws Throwable {
        return filterSet.getClinicianFilters().size() > 1;
    }

    private void onSelected(AppointmentFilter appointmentFilter) throws Throwable {
        getView().showClinician(appointmentFilter);
    }

    private void onSelectionError(Throwable t) throws Throwable {
        super.handleError(t);
    }

}
