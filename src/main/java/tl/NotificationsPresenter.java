package tl;

import com.rennevo.network.UserSessionApiService;

import java.util.List;

import app.mapper.article.ArticleMapper;
import app.model2.AccessStatus;
import app.presenter2.MvpPresenter;
import app.reminders.usecase.NotificationsUseCase;
import app.reminders.usecase.ReminderRemoveUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.search.filter.FilterOption;
import io.reactivex.rxjava3.core.Observable;

/**
 * Loads the account's alerts (NotificationsUseCase: GET notifications + functional notifications,
 * cached as AccessStatus) and shows the visible ones; select(code) dismisses one (removes it from
 * the cache, as app.home2.ListPresenter.removeItem did) and shows the list again.
 * Codes 3, 5, 6 and 7 are not shown, as in UserSessionPresenter's count and ListPresenter, nor the
 * alert-type settings that NotificationsUseCase adds to the alerts.
 */
public class NotificationsPresenter extends MvpPresenter<NotificationsView> {

    private final NotificationsUseCase notificationsUseCase;
    private final ReminderRemoveUseCase removeUseCase;
    private final ArticleMapper mapper = new ArticleMapper();

    public NotificationsPresenter(UserSessionApiService service, CacheManager cacheManager) {
        this.notificationsUseCase = new NotificationsUseCase(service, cacheManager);
        this.removeUseCase = new ReminderRemoveUseCase(service, cacheManager);
    }

    public void refresh() {
        if (getView() != null) getView().showLoading();
        getDisposables().add(notificationsUseCase.getNotifications(null)
                .flatMap(NotificationsPresenter::visibleItems)
                .map(mapper::mapAll)
                .compose(RxSchedulers.<List<FilterOption>>observableSchedulers())
                .subscribe(this::onLoaded, this::onError));
    }

    /** The item's count is the alert's code (ArticleMapper). */
    public void select(int code) {
        getDisposables().add(removeUseCase.removeReminder(code)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(this::refresh, this::onError));
    }

    private void onLoaded(List<FilterOption> options) {
        if (getView() == null) return;
        getView().hideLoading();
        getView().showNotifications(options, true);
    }

    private void onError(Throwable error) {
        if (getView() == null) return;
        getView().hideLoading();
        handleError(error);
    }

    /** Enabled statuses are AlertMapper2's alert-type settings (AlertMapper's alerts are never enabled): not rows. */
    static boolean isVisible(AccessStatus item) {
        int code = item.getCode();
        return !item.isEnabled() && code != 3 && code != 5 && code != 6 && code != 7;
    }

    private static Observable<List<AccessStatus>> visibleItems(List<AccessStatus> list) {
        return Observable.fromIterable(list).filter(NotificationsPresenter::isVisible).toList().toObservable();
    }
}
