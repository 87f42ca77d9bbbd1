/*
 * On subscription of the Completable, stores the chosen time string as the label on the current
 * booking, without checking or parsing it. Requires a registered Booking, such as one saved by
 * InitBookingSessionTask.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import app.model7.Booking;
import app.repo.CacheManager;

public class SetSelectedTimeTask extends BaseUseCase<Completable, String> {

    public SetSelectedTimeTask(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    @Override
    public Completable execute(String time) {
        return Completable.fromAction(() -> setSelectedTime(time));
    }

    private void setSelectedTime(String time) throws Throwable {
        final Booking currentBooking = ServiceLocator.get(Booking.class);

        currentBooking.setLabel(time);
    }

}
