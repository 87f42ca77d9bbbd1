/*
 * On subscription of the Completable, clears the clinician chosen on the current booking and
 * leaves the rest of the booking as it is. Does nothing when no booking is registered.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import app.model7.Booking;
import app.repo.CacheManager;

public class ResetBookingTask extends BaseUseCase<Completable, Void> {

    public ResetBookingTask(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    @Override
    public Completable execute(Void input) {
        return Completable.fromAction(this::resetBookingState);
    }

    private void resetBookingState() throws Throwable {
        final Booking currentBooking = ServiceLocator.get(Booking.class);

        if (currentBooking != null) {
            // The booking is changed in place, and no save call follows.
            currentBooking.setClinician(null);
        }
    }

}
