/*
 * On subscription, stores the chosen participant as the booking's contact. AppointmentBooker later
 * reads it to fill the telephone fields of the booking request.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.Booking;
import app.model7.Participant;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

public class SlotSaver extends BaseUseCase<Completable, Participant> {

  public SlotSaver(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Completable selectSlot(Participant participant) {
    return Completable.fromAction(() -> {
      Booking booking = ServiceLocator.get(Booking.class);
      booking.setContact(participant);
    });
  }
}
