/*
 * Emits one AccessStatus: the first with code 7, drawn from the cached AccessStatus entries or,
 * when that cache is empty, from alerts fetched from the service and mapped by AlertMapper. If
 * FeatureFlags has flagC set, nothing has code 7, or any step fails, an EmptyStatus is emitted
 * instead. The chain is built inside fromCallable, so the flag and the cache are read on
 * subscription.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import alerts.model.AlertsResponse;

import app.articles.BaseUseCase;
import app.flags2.FeatureFlags;
import app.mapper3.AlertMapper;
import app.model2.AccessStatus;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Collection;
import java.util.List;

public class PrescriptionNotificationsUseCase extends BaseUseCase<Observable<AccessStatus>, Void> {

    private final AlertMapper notificationMapper;
    private final EntityCache<AccessStatus> notificationStore;

    public PrescriptionNotificationsUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
        notificationStore = ServiceLocator.getCache(AccessStatus.class);
        notificationMapper = new AlertMapper();
    }

    private static boolean isNotEmpty(Collection models) throws Throwable {
        return !models.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static Iterable<AccessStatus> asIterable(Collection models) throws Throwable {
        // Unchecked cast so flatMapIterable can emit the collection's elements one at a time as
        // AccessStatus.
        return (Iterable<AccessStatus>) models;
    }

    private static boolean hasStatusSeven(AccessStatus model) throws Throwable {
        return model.getCode() == 7;
    }

    private static AccessStatus emptyOnError(Throwable error) throws Throwable {
        return new AccessStatus.EmptyStatus();
    }

    private static ObservableSource toMaybeSource(Observable flow) throws Throwable {
        return flow;
    }

    private List mapNotifications(AlertsResponse response) throws Throwable {
        return notificationMapper.mapAll(response.getAlerts());
    }

    private Observable loadNotificationsOrEmpty() throws Exception {
        FeatureFlags flagC = ServiceLocator.get(FeatureFlags.class);
        // A missing FeatureFlags counts as flagC being false.
        if (flagC != null && flagC.getFlagC()) {
            return Observable.just(new AccessStatus.EmptyStatus());
        }
        // Example: cached codes 3 and 7 emit the 7 with no network call, and take(1) stops there;
        // an empty cache triggers the fetch, and a list without code 7 reaches the second
        // switchIfEmpty and emits EmptyStatus.
        return Observable.just(notificationStore.getAll())
                .filter(models -> isNotEmpty(models))
                .switchIfEmpty(fetchNotifications())
                .flatMapIterable(list -> asIterable(list))
                .filter(model -> hasStatusSeven(model))
                .take(1)
                .switchIfEmpty(Observable.just(new AccessStatus.EmptyStatus()))
                .onErrorReturn(error -> emptyOnError(error));
    }

    private Observable<List<AccessStatus>> fetchNotifications() {
        return service
                .getNotifications()
                .map(response -> mapNotifications(response));
    }

    public Observable<AccessStatus> execute(Void param) {
        // toMaybeSource only passes the built Observable on, so flatMap subscribes to it.
        return Observable.fromCallable(() -> loadNotificationsOrEmpty()).flatMap(single -> toMaybeSource(single));
    }
}
