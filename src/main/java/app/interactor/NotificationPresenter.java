/*
 * Loads the inbox, maps it with SlotListMapper and shows it, calling showPicker for an empty
 * preview list and showDone otherwise.
 */
package app.interactor;

import com.rennevo.network.UserSessionApiService;

import app.view.documents.UploadPresenter;

import app.messages3.MessagePreviewList;

import app.mapper.SlotListMapper;

import messaging.usecases.InboxUseCase;

import app.settings2.CommunicationPreferencesUseCase;

import app.repo.CacheManager;

import app.rx.RxSchedulers;

import app.patient.session.SelectionReset;

public class NotificationPresenter extends UploadPresenter {

    private final InboxUseCase listUseCase;
    private final SlotListMapper mapper;
    private CommunicationPreferencesUseCase countUseCase;
    private SelectionReset summaryUseCase;

    /**
     * All four collaborators share the same service and cache manager.
     */
    public NotificationPresenter(UserSessionApiService service,
                                 CacheManager cacheManager) {

        listUseCase = new InboxUseCase(service, cacheManager);
        mapper = new SlotListMapper();
        countUseCase = new CommunicationPreferencesUseCase(service, cacheManager);
        summaryUseCase = new SelectionReset(service, cacheManager);
    }

    @Override
    public void refresh() {
        getView().showLoading();

        // Loading is hidden only when the stream completes or fails, not on each emission, so
        // every emitted list is shown while the indicator stays up.
        getDisposables().add(
                listUseCase.execute(null)
                        .map(mapper::transform)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::onListLoaded, this::onListError, this::onListComplete)
        );
    }

    private void onListLoaded(
            MessagePreviewList data) throws Throwable {
        // Both branches still pass the data to showMessages, so an empty list is shown as well.
        if (data.getMessagePreviews().isEmpty()) {
            getView().showPicker();
        } else {
            getView().showDone();
        }

        getView().showMessages(data);
    }

    private void onListError(Throwable throwable)throws Throwable {
        getView().hideLoading();
        super.handleError(throwable);
    }


    /**
     * Pairs with showLoading in refresh; onListError hides loading on the failure path.
     */
    private void onListComplete() throws Throwable {
        getView().hideLoading();
    }
}
