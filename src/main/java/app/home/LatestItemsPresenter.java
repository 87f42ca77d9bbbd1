/*
 * Shows a short list of message previews and reloads the full preview set from the inbox.
 * loadAllergies trims whatever list it is given to its first three entries. refreshAllergies
 * fetches through InboxUseCase, converts the result with SlotListMapper and chooses between the
 * empty and populated views.
 */
package app.home;

import app.mapper.SlotListMapper;
import app.messages3.MessagePreview;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import messaging.usecases.InboxUseCase;
import presenters.AllergiesPresenter;
import app.rx.RxSchedulers;

public class LatestItemsPresenter extends AllergiesPresenter {

    private InboxUseCase itemRepository;
    private SlotListMapper itemMapper;

    public LatestItemsPresenter(UserSessionApiService api, CacheManager cache) {
        this.itemRepository = new InboxUseCase(api, cache);
        this.itemMapper = new SlotListMapper();
    }

    /**
     * Takes a raw List because it receives the result of toList in loadAllergies.
     */
    private void showTopItems(List classification) {
        getView().showAllergies(classification);
    }

    @Override
    public void loadAllergies(List<MessagePreview> classification) {
        // take(3) passes at most three items in their original order; an empty input still emits
        // one empty list, so the view is always given a list.
        getDisposables()
                .add(Observable.fromIterable(classification)
                        .take(3)
                        .toList()
                        .toObservable()
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                this::showTopItems
                        ));

    }

    @Override
    public void refreshAllergies() {
        getView().clear();
        getView().showLoading();
        getView().hideLoading();
        getView().showEmpty();
        getDisposables()
                .add(this.itemRepository
                        .execute(null)
                        .map(this.itemMapper::transform)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                accountInfo -> {
                                    getView().hideLoading();
                                    // An empty preview list shows the empty state; otherwise the
                                    // mapped result is handed to the view whole.
                                    if (accountInfo.getMessagePreviews().isEmpty()) {
                                        getView().showContent();
                                        getView().showEmpty();
                                    } else {
                                        getView().showLoading();
                                        getView().showPreviews(accountInfo);
                                    }
                                },
                                error -> {
                                    // On failure the empty state is restored before handleError
                                    // reports the error.
                                    getView().hideError();
                                    getView().showLoading();
                                    getView().showEmpty();
                                    handleError(error);
                                },
                                () -> {
                                    getView().hideError();
                                }));
    }
}
