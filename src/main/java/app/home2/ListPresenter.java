/*
 * Loads cached reminders, keeps the entries with visible status codes and converts them to filter
 * options. For each emitted list it then fetches the inbox to learn whether more messages exist,
 * before showing the options or an empty state. Removing an item shows loading, calls the remove
 * use case and, on success, reloads the whole list. Every subscription is added to the inherited
 * disposables.
 */
package app.home2;

import messaging.usecases.InboxUseCase;

import com.rennevo.network.UserSessionApiService;

import app.mapper.SlotListMapper;
import app.mapper.article.ArticleMapper;
import app.messages3.MessagePreviewList;
import app.model2.AccessStatus;
import app.reminders.usecase.LocalReminderListUseCase;
import app.reminders.usecase.ReminderRemoveUseCase;
import app.repo.CacheManager;
import app.search.filter.FilterOption;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import app.rx.RxSchedulers;

import screens.ListScreenPresenter;

public class ListPresenter extends ListScreenPresenter {
    private final LocalReminderListUseCase apiUseCase;
    private final ReminderRemoveUseCase clinicUseCase;
    private final InboxUseCase appointmentUseCase;
    private final SlotListMapper mapper;
    private final ArticleMapper converter;

    public ListPresenter(UserSessionApiService messagingService, CacheManager cacheManager) {
        this.apiUseCase = new LocalReminderListUseCase(messagingService, cacheManager);
        this.clinicUseCase = new ReminderRemoveUseCase(messagingService, cacheManager);
        this.appointmentUseCase = new InboxUseCase(messagingService, cacheManager);
        this.mapper = new SlotListMapper();
        this.converter = new ArticleMapper();
    }

    @Override
    public void loadList() {
        getView().showLoading();
        // Visible entries are filtered first, then mapAll turns the remaining statuses into the
        // FilterOption list that loadItems receives.
        getDisposables().add(apiUseCase.getCachedReminders(null)
                .flatMap(ListPresenter::visibleItems)
                .map(converter::mapAll)
                .compose(RxSchedulers.observableSchedulersWithOption(true))
                .subscribe(
                        this::loadItems,
                        this::handleLoadError,
                        this::onLoadComplete
                )
        );
    }

    /**
     * The inbox request is a separate subscription started for each emitted list, not part of the
     * outer chain, so onLoadComplete may run before it finishes; both paths call hideLoading.
     */
    private void loadItems(List<FilterOption> options) {
        getDisposables().add(appointmentUseCase.execute(null)
                .map(mapper::transform)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(
                        previewsList -> onItemsLoaded(options, previewsList),
                        error -> onItemsError(options, error)
                )
        );
    }

    private void onLoadComplete() throws Throwable {
        getView().hideLoading();
    }

    @Override
    public void removeItem(int id) {
        getView().showLoading();
        // No scheduler composition is applied here, unlike the loads, so the callbacks run on
        // whatever thread the removal completes on.
        getDisposables().add(clinicUseCase.removeReminder(id)
                .subscribe(
                        this::refresh,
                        this::handleRefreshError
                )
        );
    }

    /**
     * Hides loading, then calls loadList, which shows it again at once and rereads the cached
     * reminders after the removal.
     */
    private void refresh() throws Throwable {
        getView().hideLoading();
        loadList();
    }

    private void handleRefreshError(Throwable t) throws Throwable {
        getView().hideLoading();
        super.handleError(t);
    }

    private void onItemsLoaded(
            List<FilterOption> options,
            MessagePreviewList list
    ) throws Throwable {
        getView().hideLoading();
        // The inbox's hasMore flag matters only when at least one option exists; zero options give
        // the empty state whatever the inbox returned.
        if (options.size() > 0) {
            getView().showFilterOptions(options, list.isHasMore());
        } else {
            getView().showEmptyList();
        }
    }

    /**
     * When the inbox fails, the options are still shown with hasMore forced to false, and the
     * error is not passed to handleError.
     */
    private void onItemsError(List<FilterOption> options, Throwable t) throws Throwable {
        getView().hideLoading();
        getView().showFilterOptions(options, false);
    }

    // Items with status code 3, 5, 6 or 7 are not shown.
    private static boolean isVisible(AccessStatus item) throws Throwable {
        // Example: a code of 2 passes every test and stays visible, while 7 fails the last one.
        return item.getCode() != 3 &&
                item.getCode() != 5 &&
                item.getCode() != 6 &&
                item.getCode() != 7;
    }

    /**
     * Same shape as the home screen filter: codes [5, 9] emit one list holding only the 9 entry.
     */
    private static ObservableSource<List<AccessStatus>> visibleItems(List<AccessStatus> list) throws Throwable {
        return Observable.fromIterable(list)
                .filter(ListPresenter::isVisible)
                .toList()
                .toObservable();
    }

    private void handleLoadError(Throwable t) throws Throwable {
        getView().hideLoading();
        super.handleError(t);
    }
}
