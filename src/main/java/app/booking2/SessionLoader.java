/*
 * Emits the stored Booking, or nothing when none is stored, after setting its cancelled flag from
 * whether the user account's appointment is reminded. The flag is written on the stored object
 * when the method is called. A missing account or appointment sets it to false.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.config.UserAccount;
import app.model7.Booking;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class SessionLoader extends BaseUseCase<Observable<Booking>, Void> {

  public SessionLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Observable<Booking> loadSession(Void unused) {
    Booking booking = ServiceLocator.get(Booking.class);
    if (booking == null) {
      return Observable.empty();
    }
    UserAccount userAccount = ServiceLocator.get(UserAccount.class);
    boolean isReminded = userAccount != null && userAccount.getAppointment() != null && userAccount.getAppointment().isReminded();
    booking.setCancelled(isReminded);
    return Observable.just(booking);
  }
}
