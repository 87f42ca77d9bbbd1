/*
 * Supplies notifications as a list of AccessStatus, answering from the AccessStatus entity cache
 * when it holds anything and otherwise from two network calls. The network path joins regular and
 * functional notifications into one mapped list and writes each such list back to the cache, so
 * later calls stay local. A failed functional call is replaced by an AlertSettingsDto placeholder;
 * a failed regular call ends the stream with its error.
 */
package app.reminders.usecase;

import alerts.model.AlertSettings;
import alerts.model.AlertsResponse;
import app.articles.BaseUseCase;
import app.mapper3.AlertMapper;
import app.mapper3.AlertMapper2;
import app.model2.AccessStatus;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class NotificationsUseCase extends BaseUseCase<Observable<List<AccessStatus>>, Void> {
    private final EntityCache<AccessStatus> notificationCache;
    private final AlertMapper notificationMapper;
    private final AlertMapper2 functionalNotificationMapper;

    private Observable<List<AccessStatus>> buildNotificationStream() {
        // combineLatest first emits once both sources have emitted, then again on each later
        // emission of either, and every combined list rewrites the cache.
        return Observable.combineLatest(
                service.getNotifications(),
                service.getFunctionalNotifications().onErrorReturn(NotificationsUseCase::fallbackNotifications),
                (notifications, functionalNotifications) -> combineNotifications(notifications, functionalNotifications)).doOnNext(combined -> cacheNotifications(combined));
    }

    private static boolean hasCachedItems(Collection collection) throws Throwable {
        return !collection.isEmpty();
    }

    /**
     * combineNotifications recognises this placeholder by its type and leaves functional
     * notifications out.
     */
    private static AlertSettings fallbackNotifications(Throwable error) throws Throwable {
            return new AlertSettings.AlertSettingsDto();
    }

    // Functional notifications are only added when their request did not fail.
    private List<AccessStatus> combineNotifications(AlertsResponse notifications, AlertSettings functionalNotifications) throws Throwable {
        List<AccessStatus> mapped = this.notificationMapper.mapAll(notifications.getAlerts());
        if (!(functionalNotifications instanceof AlertSettings.AlertSettingsDto)) {
            mapped.addAll(Arrays.asList(this.functionalNotificationMapper.map(functionalNotifications)));
        }
        return mapped;
    }

    private void cacheNotifications(List list) throws Throwable {
        // Clearing first makes the cache match the newest combined list instead of accumulating
        // earlier ones.
        this.notificationCache.clear(false);
        this.notificationCache.addAll(list);
    }

    public NotificationsUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
        this.notificationCache = this.cacheManager.getCache(AccessStatus.class);
        this.notificationMapper = new AlertMapper();
        this.functionalNotificationMapper = new AlertMapper2();
    }

    public Observable<List<AccessStatus>> getNotifications(Void Null) {
        // The cache is read on subscription. An empty result is filtered away, so switchIfEmpty
        // turns to the network stream, and the final copy keeps callers off the cache's
        // collection.
        return Observable.fromCallable(
                        notificationCache::getAll)
                .filter(notifications -> hasCachedItems(notifications))
                .switchIfEmpty(buildNotificationStream())
                .map(ArrayList::new);
    }
}
