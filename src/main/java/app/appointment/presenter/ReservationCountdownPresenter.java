/*
 * Shows an appointment's details and runs two per-second timers that hide parts of the view over
 * time. bind hides the details outright for appointments that are hidden, joined externally,
 * joined by link, or online but not booked. Otherwise it hides the actions at once if the start
 * has passed. It then counts down to fifteen minutes after the end and hides the details, and
 * counts down to the start and hides the actions.
 */
package app.appointment.presenter;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import app.repo.CacheManager;
import app.presenters.AppointmentDetailPresenter;
import app.rx.RxSchedulers;

public class ReservationCountdownPresenter extends AppointmentDetailPresenter {

    private static final long COUNTDOWN_MILLIS = TimeUnit.MINUTES.toMillis(15);

    public ReservationCountdownPresenter(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    private boolean isInPast(Date date) {
        return millisUntil(date) < 0;
    }

    /**
     * Gives the difference in epoch milliseconds, positive for a future date. The UK locale does
     * not change getTimeInMillis, so the result equals subtracting the two instants directly.
     */
    private long millisUntil(Date endDate) {
        Calendar calendar1 = Calendar.getInstance(Locale.UK);
        calendar1.setTime(endDate);
        Calendar calendar2 = Calendar.getInstance(Locale.UK);
        calendar2.setTimeInMillis(System.currentTimeMillis());
        long diff = calendar1.getTimeInMillis() - calendar2.getTimeInMillis();
        return diff;
    }

    /**
     * Gives the seconds until fifteen minutes after the end, with each part truncated. For
     * example, an end 2 minutes ahead gives 120 + 900 = 1020, and an end 10 minutes ago gives -600
     * + 900 = 300. An end 20 minutes ago gives -300, so no countdown starts.
     */
    private long secondsUntilExpiry(Date endDate) {
        long delay = TimeUnit.MILLISECONDS.toSeconds(millisUntil(endDate));
        return delay + TimeUnit.MILLISECONDS.toSeconds(COUNTDOWN_MILLIS);
    }

    private long secondsUntil(Date date) {
        return TimeUnit.MILLISECONDS.toSeconds(millisUntil(date));
    }

    @Override
    public void bind(Appointment appointment) {
        if (appointment.isHidden() || appointment.hasExternalJoin() || (appointment.isOnline() && appointment.getStatus() != Appointment.AppointmentStatus.BOOKED) || appointment.hasJoinLink()) {
            getView().hideDetails();
        } else {
            Date startDate = appointment.getStartDate();
            Date endDate = appointment.getEndDate();
            if (isInPast(startDate)) {
                getView().hideActions();
            }
            scheduleCountdown(endDate);
            scheduleExpiry(startDate);
        }
    }

    /**
     * interval emits once per second, and take(delay) completes after that many ticks, so the
     * details are hidden about delay seconds after bind.
     */
    private void scheduleCountdown(Date endDate) {
        long delay = secondsUntilExpiry(endDate);

        if (delay > 0) {
            getDisposables().add(Observable.interval(1, TimeUnit.SECONDS)
                    .take(delay)
                    .compose(RxSchedulers.observeOn(Schedulers.io()))
                    .subscribe(tick -> onTick(tick), t -> onTickError(t), () -> onCountdownFinished()));
        }
    }

    /**
     * Uses the same timer pattern, counting up to the start. A start less than a second away
     * truncates to 0 but is not yet past, so neither this timer nor bind's isInPast check hides
     * the actions.
     */
    private void scheduleExpiry(Date startDate) {
        long delay = secondsUntil(startDate);

        if (delay > 0) {
            getDisposables().add(Observable.interval(1, TimeUnit.SECONDS)
                    .take(delay)
                    .compose(RxSchedulers.observeOn(Schedulers.io()))
                    .subscribe(tick -> onTickStarted(tick), t -> onExpiryError(t), () -> onExpiryComplete()));
        }
    }

    private static void onTick(Long time) throws Throwable {
    }

    private void onTickError(Throwable error) throws Throwable {
        super.handleError(error);
    }

    private void onCountdownFinished() throws Throwable {
        getView().hideDetails();
    }

    private static void onTickStarted(Long time) throws Throwable {
    }

    private void onExpiryError(Throwable error) throws Throwable {
        super.handleError(error);
    }

    private void onExpiryComplete() throws Throwable {
        getView().hideActions();
    }

}
