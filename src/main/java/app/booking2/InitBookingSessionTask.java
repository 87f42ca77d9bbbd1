/*
 * Runs on subscription as a Completable and saves a freshly created booking as the current one, so
 * no earlier selections carry over. The booking's recurring flag is set from whether the access
 * level is verified. Its confirmed flag is set from whether the access level is active.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import app.config.PatientDetails;
import app.config.UserAccount;
import app.model7.Booking;
import app.repo.CacheManager;

/**
 * Creates a new booking seeded with flags from the user's patient details and stores it.
 */
public class InitBookingSessionTask extends BaseUseCase<Completable, Void> {

    public InitBookingSessionTask(UserSessionApiService apiClient,
                                  CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    @Override
    public Completable execute(Void input) {
        return Completable.fromAction(this::initBookingSession);
    }

    private void initBookingSession() throws Throwable {
        final Booking booking = new Booking();
        // Requires a registered account with a non-null access level.
        final PatientDetails patient =
                ServiceLocator.get(UserAccount.class).getAccessLevel();

        booking.setRecurring(patient.isVerified());
        booking.setConfirmed(patient.isActive());
        ServiceLocator.save(booking);
    }

}
