/*
 * Checks whether the appointment cache holds a rejected appointment. If it does, every cached
 * entry sharing that appointment's uid is removed before the stream emits true. When none is
 * rejected, it emits false and leaves the cache untouched. The check runs only on subscription.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import app.model7.Appointment;
import app.repo.CacheManager;
import app.repo.EntityCache;

public class ExistingAppointmentChecker extends BaseUseCase<Observable<Boolean>, Void> {

    public ExistingAppointmentChecker(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<Boolean> execute(Void input) {
        return Observable.fromCallable(this::hasExistingAppointment);
    }

    private Boolean hasExistingAppointment() throws Exception {
        final EntityCache<Appointment> cache = ServiceLocator.getCache(Appointment.class);
        final Appointment appointment = cache.find(Appointment::isRejected);
        final boolean hasExisting = appointment != null;

        if (hasExisting) {
            cache.remove(item -> sameAppointment(appointment, item), false);
        }

        return hasExisting;
    }

    private static boolean sameAppointment(Appointment appointment, Appointment item) {
        // Matching is by uid rather than identity, so every cached entry for the same appointment
        // is removed.
        return item.getUid().equals(appointment.getUid());
    }

}
