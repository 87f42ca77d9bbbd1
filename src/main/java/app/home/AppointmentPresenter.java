/*
 * Finds the patient's next booked appointment, decides how it is shown, and keeps the screen
 * current with one-second timers. refreshAppointments loads the booked list. pickNextAppointment
 * maps the earliest BOOKED entry. loadStatus pairs it with a flag derived from the user account,
 * and renderAppointment drives the view from that pair. For confirmed video appointments the join
 * window runs from fifteen minutes before the start to fifteen minutes after the end. Timers
 * started from renderAppointment fire at the window start, the start time and the window end, and
 * the last of these reloads everything by calling refreshAppointments again.
 */
package app.home;

import app.settings2.CommunicationPreferencesUseCase;
import app.booking2.BookedAppointmentsLoader;
import app.config.UserAccount;
import app.mapping5.AppointmentMapper;
import app.repo.CacheManager;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import presenters.AppointmentsPresenter;
import app.rx.RxSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AppointmentPresenter extends AppointmentsPresenter {

    private BookedAppointmentsLoader appointmentRepository;
    private CommunicationPreferencesUseCase prescriptionRepository;
    private AppointmentMapper appointmentMapper;

    /**
     * Lead time before the start at which the join window opens; read by isWithinWindow and
     * secondsUntilWindowStart.
     */
    private static final long windowMillis = TimeUnit.MINUTES.toMillis(15);
    /**
     * Extra time after the end during which the window stays open; added in isWithinWindow and
     * secondsUntilEnd.
     */
    private static final long graceMillis = TimeUnit.MINUTES.toMillis(15);

    public AppointmentPresenter(UserSessionApiService api, CacheManager cache) {
        appointmentRepository = new BookedAppointmentsLoader(api, cache);
        prescriptionRepository = new CommunicationPreferencesUseCase(api, cache);
        appointmentMapper = new AppointmentMapper();
    }

    /**
     * Copies the account's patient-confirmed flag onto the appointment as its selected state,
     * which renderAppointment later reads for external joins. Returns true when the user opted
     * into SMS or the account's appointment feature is enabled.
     */
    private Boolean assignAppointment(Appointment appointment, UserAccount user) {
        appointment.setSelected(user.getAppointment().isPatientConfirmed());
        return user.isSmsOptIn() || user.getAppointment().isEnabled();
    }

    /**
     * Fetches the user account for the chosen appointment and wraps the appointment with the
     * computed flag; assignAppointment mutates the appointment before the state object is built.
     */
    private ObservableSource<AppointmentState> loadStatus(Appointment appointment) {
        return this.prescriptionRepository.fetchUserAccount(null)
                .map(user -> assignAppointment(appointment, user))
                .map(refreshing -> new AppointmentState(appointment, refreshing));
    }

    private void renderAppointment(AppointmentState response) {

        Appointment appointment = response.appointment;
        getView().hideLoading();
        // The placeholder from pickNextAppointment means no booked appointment was found.
        if (appointment instanceof Appointment.DefaultAppointment) {
            getView().onRefresh();
            getView().showContent();
        } else {
            getView().showLoading();
            getView().showAppointment(appointment);
            if (appointment.isConfirmedVideo()) {
                // A join link, or an external join the patient has not confirmed, takes precedence
                // over the time window, so no end countdown or recheck is started in this branch.
                if (appointment.hasJoinLink() || (appointment.hasExternalJoin() && !appointment.isSelected())) {
                    getView().showRetry();
                    getView().showError(appointment.hasJoinLink() ? appointment.getJoinAction().getActionType() : appointment.getJoinAction().getActionType());
                } else if (isWithinWindow(appointment.getStartDate(), appointment.getEndDate())) {
                    if (appointment.hasExternalJoin()) {
                        getView().showError(appointment.getJoinAction().getActionType());
                    } else {
                        getView().showNotFound();
                    }
                    getView().setEditable(!appointment.hasExternalJoin());
                    startCountdown(appointment.getEndDate());
                } else {
                    // Before the window opens: wait for it, then switch the view the same way the
                    // in-window branch does.
                    scheduleRecheck(appointment);
                }
                // Checked after every branch above, so an appointment already under way clears the
                // list at once; otherwise startCountdownEnd clears it when the start arrives.
                if (isPast(appointment.getStartDate())) {
                    getView().clearList();
                }
                startCountdownEnd(appointment.getStartDate());
            } else {
                getView().showRetry();
            }
        }
        // The flag from assignAppointment only matters for a real appointment; the placeholder
        // always gets the confirmation view.
        if (response.refreshing && !(appointment instanceof Appointment.DefaultAppointment)) {
            getView().showEmptyState();
        } else {
            getView().showConfirmation();
        }
    }

    /**
     * Keeps the earliest start among entries that are not bookable and map to BOOKED. Ties keep
     * the earlier entry because isEarlier uses strict less-than, and null means no entry
     * qualified. Each entry is mapped here, and the winner is mapped again by pickNextAppointment.
     */
    private app.model7.Appointment findEarliestBooked(List<app.model7.Appointment> classification) {
        app.model7.Appointment earliest = null;
        for (app.model7.Appointment appointment : classification) {
            if (!appointment.isBookable() && appointmentMapper.toModel(appointment).getStatus() == Appointment.AppointmentStatus.BOOKED) {
                if (earliest == null || isEarlier(earliest, appointment)) {
                    earliest = appointment;
                }
            }
        }
        return earliest;
    }

    private boolean isEarlier(app.model7.Appointment current, app.model7.Appointment candidate) {
        return candidate.getStart().compareTo(current.getStart()) < 0;
    }

    /**
     * Null, empty or no qualifying entry all yield a DefaultAppointment, so the stream never
     * carries null into loadStatus.
     */
    private Appointment pickNextAppointment(List<app.model7.Appointment> response) {
        if (response == null || response.isEmpty()) {
            return new Appointment.DefaultAppointment();
        }
        app.model7.Appointment earliest = findEarliestBooked(response);
        if (earliest == null) {
            return new Appointment.DefaultAppointment();
        }
        return appointmentMapper.toModel(earliest);
    }

    private boolean isPast(Date end) {
        return millisUntil(end) < 0;
    }

    /**
     * toEnd is the time left until the window closes. For a 30-minute appointment starting in 10
     * minutes it is 40+15=55 minutes, against a bound of 15+30+15=60, so the result is true.
     * Starting in 20 minutes gives 65, which is not below 60, so false. The window therefore spans
     * start minus 15 minutes to end plus 15 minutes.
     */
    private boolean isWithinWindow(Date start, Date end) {
        long toEnd = millisUntil(end) + graceMillis;
        return toEnd > 0 && toEnd < windowMillis + (end.getTime() - start.getTime()) + graceMillis;
    }

    /**
     * Signed milliseconds from now to the date, negative once it has passed. Both calendars hold
     * absolute instants, so the locale does not change the difference.
     */
    private long millisUntil(Date date) {
        Calendar base = Calendar.getInstance(Locale.UK);
        base.setTime(date);
        Calendar now = Calendar.getInstance(Locale.UK);
        now.setTimeInMillis(System.currentTimeMillis());
        return base.getTimeInMillis() - now.getTimeInMillis();
    }

    /**
     * toSeconds truncates toward zero, so with less than one second left it gives 0 and the caller
     * starts no timer.
     */
    private long secondsUntilEnd(Date endDate) {
        return TimeUnit.MILLISECONDS.toSeconds(millisUntil(endDate) + graceMillis);
    }

    private long secondsUntil(Date startDate) {
        return TimeUnit.MILLISECONDS.toSeconds(millisUntil(startDate));
    }

    private long secondsUntilWindowStart(Date startDate) {
        return TimeUnit.MILLISECONDS.toSeconds(millisUntil(startDate) - windowMillis);
    }

    /**
     * Only toggles the section on the account's appointment-enabled flag; the appointment itself
     * is loaded by refreshAppointments.
     */
    @Override
    public void loadAppointments() {
        getDisposables()
                .add(this.prescriptionRepository.fetchUserAccount(null)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(user -> {
                            if (user.getAppointment().isEnabled()) {
                                getView().hideProgress();
                            } else {
                                getView().showNoAppointments();
                            }
                        }, error -> handleError(error)));
    }

    /**
     * Resets the view, then runs load, pick, status and render in that order; on error the view is
     * put back into a loading state before handleError. The completion of startCountdown also
     * calls this method to re-render after the window closes.
     */
    @Override
    public void refreshAppointments() {
        getView().clear();
        getView().onRefresh();
        getView().showLoading();
        getView().hideLoading();
        getView().showRetry();
        getDisposables()
                .add(appointmentRepository
                        .execute(null)
                        .map(this::pickNextAppointment)
                        .flatMap(this::loadStatus)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                this::renderAppointment,
                                error -> {
                                    getView().hideError();
                                    getView().showLoading();
                                    getView().onRefresh();
                                    handleError(error);
                                },
                                () -> {
                                    getView().hideError();
                                }));
    }

    /**
     * Tick handlers are empty because the timers act only through their completion callbacks.
     */
    private static void onTick(Long tick) {
    }

    private static void onEndTick(Long tick) {
    }

    private static void onRecheckTick(Long tick) {
    }

    private static final class AppointmentState {
        private Appointment appointment;
        private boolean refreshing;

        public AppointmentState(Appointment appointment, boolean refreshing) {
            this.appointment = appointment;
            this.refreshing = refreshing;
        }
    }

    /**
     * interval followed by take(seconds) completes after that many one-second ticks, about fifteen
     * minutes past the end, and completion reruns refreshAppointments. Nothing is scheduled once
     * the end plus grace has passed.
     */
    private void startCountdown(Date endDate) {
        long seconds = secondsUntilEnd(endDate);
        if (seconds > 0) {
            getDisposables().add(Observable.interval(1, TimeUnit.SECONDS)
                    .take(seconds)
                    .compose(RxSchedulers.applySchedulers(Schedulers.io()))
                    .subscribe(
                            AppointmentPresenter::onTick,
                            super::handleError,
                            this::refreshAppointments));
        }
    }

    private void startCountdownEnd(Date startDate) {
        long seconds = secondsUntil(startDate);
        if (seconds > 0) {
            getDisposables().add(Observable.interval(1, TimeUnit.SECONDS)
                    .take(seconds)
                    .compose(RxSchedulers.applySchedulers(Schedulers.io()))
                    .subscribe(
                            AppointmentPresenter::onEndTick,
                            super::handleError,
                            () -> {
                                getView().clearList();
                            }));
        }
    }

    /**
     * Counts down to fifteen minutes before the start. On completion it applies the in-window view
     * state for the captured appointment, without starting the end countdown.
     */
    private void scheduleRecheck(Appointment appointment) {
        long seconds = secondsUntilWindowStart(appointment.getStartDate());
        if (seconds > 0) {
            getDisposables().add(Observable.interval(1, TimeUnit.SECONDS)
                    .take(seconds)
                    .compose(RxSchedulers.applySchedulers(Schedulers.io()))
                    .subscribe(
                            AppointmentPresenter::onRecheckTick,
                            super::handleError,
                            () -> {
                                getView().setEditable(!appointment.hasExternalJoin());
                                getView().showNotFound();
                            }
                    ));
        }
    }
}
