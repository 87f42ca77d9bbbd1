/*
 * Loads the patient account and, depending on its settings, either returns a fixed state or
 * fetches booked appointments and groups them for display. load runs two independent streams. The
 * first chains the account into appointments, which renderState draws. The second is a check whose
 * boolean decides whether a cancelled-appointment message is shown. loadOptInState reloads the
 * account and opens one of two destinations based on its opt-in flag.
 */
package app.appointment.presenter;

import app.booking2.BookedAppointmentsLoader;
import app.booking2.ExistingAppointmentChecker;
import app.config.UserAccount;
import app.dates.DateUtils2;
import app.mapping5.AppointmentMapper;
import app.repo.CacheManager;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.AppointmentsResponse;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.settings2.CommunicationPreferencesUseCase;

import app.appointment.contract.AppointmentsPresenter;

import app.rx.RxSchedulers;

public class AppointmentListPresenter extends AppointmentsPresenter {
    private BookedAppointmentsLoader appointmentRepo;
    private CommunicationPreferencesUseCase patientRepo;
    private ExistingAppointmentChecker slotRepo;
    private AppointmentMapper mapper;

    public AppointmentListPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        appointmentRepo = new BookedAppointmentsLoader(apiService, cacheManager);
        patientRepo = new CommunicationPreferencesUseCase(apiService, cacheManager);
        slotRepo = new ExistingAppointmentChecker(apiService, cacheManager);
        mapper = new AppointmentMapper();
    }

    /**
     * Splits source by isBookable: entries flagged bookable go to the past list and the rest to
     * upcoming. The returned map keeps insertion order, which the caller receives as the grouping
     * order.
     */
    private LinkedHashMap<String, List<Appointment>> groupAppointments(List<app.model7.Appointment> source) {
        List<Appointment> appointments = new ArrayList<>();
        List<Appointment> pastAppointments = new ArrayList<>();
        for (app.model7.Appointment s : source) {
            if (s.isBookable()) {
                pastAppointments.add(mapper.toModel(s));
            } else {
                appointments.add(mapper.toModel(s));
            }
        }

        LinkedHashMap<String, List<Appointment>> map = new LinkedHashMap<>();
        // Keys go in this order: UPCOMING, then the PAST marker, then the current year, then the
        // previous year. Each key is added only when it has entries.
        if (!appointments.isEmpty()) {
            map.put(Appointment.AppointmentTab.UPCOMING.name(), appointments);
        }
        if (!pastAppointments.isEmpty()) {
            // PAST maps to an empty list and acts only as a section marker. The past appointments
            // themselves sit under the year keys.
            map.put(Appointment.AppointmentTab.PAST.name(), new ArrayList<>());
            List<Appointment> currentYearAppointments = new ArrayList<>();
            List<Appointment> previousYearAppointments = new ArrayList<>();

            // Past appointments not from the current year are listed under the previous year
            String currentYear = DateUtils2.formatYear(new Date());
            // The previous year is the current year's number minus one, so a current year of N
            // labels its bucket N - 1.
            String previousYear = String.valueOf((Integer.valueOf(currentYear) - 1));
            for (Appointment a : pastAppointments) {
                String year = DateUtils2.formatYear(a.getStartDate());
                if (year.equals(currentYear)) {
                    currentYearAppointments.add(a);
                } else {
                    previousYearAppointments.add(a);
                }
            }
            if (!currentYearAppointments.isEmpty()) {
                map.put(currentYear, currentYearAppointments);
            }
            if (!previousYearAppointments.isEmpty()) {
                map.put(previousYear, previousYearAppointments);
            }
        }
        return map;
    }

    /**
     * The second flag is true when the account opts in to SMS or its appointment settings are
     * opted in. The third flag is the settings' enabled flag, and is false when those settings are
     * null.
     */
    private AppointmentsResponse buildViewModel(UserAccount patient, List response) throws Throwable {
        return new AppointmentsResponse(groupAppointments(response),
                patient.isSmsOptIn() || (patient.getAppointment() != null && patient.getAppointment().isOptedIn()),
                patient.getAppointment() != null && patient.getAppointment().isEnabled());
    }

    /**
     * Returns a fixed response, with no fetch, when the search filter's appointment settings are
     * unselected or disabled and the account is not opted in. Otherwise it fetches appointments.
     */
    private ObservableSource<AppointmentsResponse> loadAppointments(UserAccount patient) throws Throwable {
        final boolean virtualOnly = patient.getSearchFilter().isIncludeCancelled();
        final boolean optedIn = patient.getAppointment() != null && patient.getAppointment().isOptedIn();
        final boolean enabled = patient.getAppointment() != null && patient.getAppointment().isEnabled();

        // Tested before the enabled check, so an unselected, non-opted-in account gets this
        // response whatever its enabled flag is. Here the flags are (false, true, false, true,
        // enabled).
        if (!patient.getSearchFilter().getAppointmentSettings().isSelected() && !optedIn) {
            return Observable.just(new AppointmentsResponse(false, true, false,
                    !optedIn, enabled));
        }

        // Reached only when the settings are selected. The third argument carries the
        // include-cancelled flag read above.
        if (!patient.getSearchFilter().getAppointmentSettings().isEnabled() && !optedIn) {
            return Observable.just(new AppointmentsResponse(true, false, virtualOnly,
                    !optedIn, enabled));
        }

        // An opted-in account always reaches this fetch, whatever the two settings flags are.
        return appointmentRepo.execute(null).map(response -> buildViewModel(patient, response));
    }

    /**
     * Picks one view state in priority order: titles with past, then headers with past, then an
     * empty grouped map, then the list. The middle branch tests headers with past again to choose
     * between the patient-disabled message and the empty state.
     */
    private void renderState(AppointmentsResponse viewModel) throws Throwable {
        if (viewModel.isShowTitles() && viewModel.isShowPast()) {
            getView().showServiceDisabledAtPractice();
        } else if ((viewModel.isShowHeaders() && viewModel.isShowPast()) ||
                (viewModel.getAppointmentsByDate().isEmpty())) {
            if ((viewModel.isShowHeaders() && viewModel.isShowPast())) {
                getView().showServiceDisabledForPatient(viewModel.isShowCancelled());
            } else {
                getView().showEmptyState();
            }
        } else {
            getView().showAppointmentList();
            getView().showAppointments(viewModel);
        }
    }

    private void onLoadError(Throwable error) throws Throwable {
        getView().hideLoading();
        super.handleError(error);
    }

    private void onComplete() throws Throwable {
        getView().hideLoading();
    }

    /**
     * Called for each boolean emitted by the existing-appointment check. The message appears only
     * on true.
     */
    private void showPromptIfNeeded(Boolean showPrompt) throws Throwable {
        if (showPrompt) {
            getView().showCancelledMessage();
        }
    }

    /**
     * Opted-in appointment settings open booking. Null settings, or settings that are not opted
     * in, call openRenriZa.
     */
    private void renderPrompt(UserAccount patient) throws Throwable {
        if (patient.getAppointment() != null && patient.getAppointment().isOptedIn()) {
            getView().openBookAppointment();
        } else {
            getView().openRenriZa();
        }
    }

    @Override
    public void load() {
        getView().showLoading();
        // Loading is hidden on error through onLoadError, or on completion through onComplete.
        getDisposables().add(patientRepo.execute(null)
                .flatMap(patient -> loadAppointments(patient))
                .compose(RxSchedulers.applySchedulers(true))
                .subscribe(result -> renderState(result), error -> onLoadError(error), () -> onComplete()));

        // Runs alongside the chain above. Its errors go straight to handleError, which does not
        // hide loading.
        getDisposables().add(slotRepo.execute(null).compose(RxSchedulers.applySchedulers())
                .subscribe(booking -> showPromptIfNeeded(booking), error -> handleError(error)));
    }

    @Override
    public void loadOptInState() {
        getView().showLoading();
        getDisposables().add(patientRepo.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(patient -> renderPrompt(patient), error -> onLoadError(error), () -> onComplete()));
    }
}
