/*
 * Looks for a notification that needs action and copies its title and message onto the stored
 * Booking. Unless feature flag B is on, it uses the cached AccessStatus list, falling back to the
 * server when that list is empty. It applies only the first entry whose code is 6. The chain ends
 * normally whether or not anything matched, and errors are swallowed.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.flags2.FeatureFlags;
import app.mapper3.AlertMapper;
import app.model2.AccessStatus;
import app.model7.Booking;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

import alerts.model.AlertsResponse;

public class NotificationStatusLoader extends BaseUseCase<Completable, Void> {

  private final EntityCache<AccessStatus> notificationRepository;
  private final AlertMapper notificationMapper;

  public NotificationStatusLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
    // The cache is looked up once here, and getAll is called on it for each check.
    notificationRepository = ServiceLocator.getCache(AccessStatus.class);
    notificationMapper = new AlertMapper();
  }

  private List<AccessStatus> mapNotifications(AlertsResponse notifications) throws Throwable {
    return notificationMapper.mapAll(notifications.getAlerts());
  }

  private Boolean applyNotification(AccessStatus matchingNotification) throws Throwable {
    Booking b = ServiceLocator.get(Booking.class);
    if (b != null) {
      // update booking data
      b.setTitle(matchingNotification.getTitle());
      b.setNotes(matchingNotification.getMessage());
    }
    // The returned value only feeds toCompletable, which ignores it.
    return Boolean.FALSE;
  }

  private Boolean isFeatureEnabled() throws Exception {
    FeatureFlags flags = ServiceLocator.get(FeatureFlags.class);
    // A missing FeatureFlags counts as off, so notifications are processed.
    return flags != null && flags.getFlagB();
  }

  private Observable<List<AccessStatus>> fetchNotifications() {
    return userSessionApiService
        .getNotifications()
        .map(this::mapNotifications);
  }

  public Completable checkNotifications(Void unused) {
    // Skip when the feature flag is set
    return Observable.fromCallable(this::isFeatureEnabled).filter(NotificationStatusLoader::isTrue)
        // Otherwise take the cached notifications, or fetch them when none are cached
        .switchIfEmpty(Observable.fromCallable(notificationRepository::getAll).filter(NotificationStatusLoader::isNotEmpty)
                .switchIfEmpty(fetchNotifications())
                .flatMapIterable(NotificationStatusLoader::asIterable)
                .filter(NotificationStatusLoader::isActionRequired)
                .take(1)
                .map(this::applyNotification))
        .flatMapCompletable(NotificationStatusLoader::toCompletable)
        .onErrorComplete();
  }

  private static <T> Iterable<T> asIterable(Collection<T> value) throws Throwable {
    return value;
  }

  private static boolean isTrue(Boolean value) throws Throwable {
    return value;
  }

  private static CompletableSource toCompletable(Boolean value) throws Throwable {
    return Completable.complete();
  }

  private static boolean isActionRequired(AccessStatus s) throws Throwable {
    return s.getCode() == 6;
  }

  private static boolean isNotEmpty(Collection value) throws Throwable {
    return !value.isEmpty();
  }
}
