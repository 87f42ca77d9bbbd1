/*
 * Loads a section view model through the loader use case, maps it with SectionMapper and shows its
 * sections and any message on the reminder view. Progress appears when the subscription starts;
 * both the success and the error path hide loading, and errors then go to the inherited
 * handleError.
 */
package app.session3;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.disposables.Disposable;

import app.belvelix.GpWelteTorLoader;
import app.mapper.booking.SectionMapper;
import app.repo.CacheManager;
import app.sections.SectionViewModel;

import notification.contract.ReminderPresenter;
import notification.contract.ReminderView;

import app.articles.StringUtils;

import app.rx.RxSchedulers;

public class SessionPresenter extends ReminderPresenter {
    private final GpWelteTorLoader sessionUseCase;
    private final SectionMapper sessionMapper;

    public SessionPresenter(UserSessionApiService sessionApi, CacheManager session) {
        this.sessionUseCase = new GpWelteTorLoader(sessionApi, session);
        this.sessionMapper = new SectionMapper();
    }

    @Override
    public void refresh() {
        // doOnSubscribe sits after the compose call, so showProgress runs on the thread that calls
        // refresh, as soon as the subscription begins.
        getDisposables().add(sessionUseCase.execute(null)
                .map(sessionMapper::map)
                .compose(RxSchedulers.observableSchedulers())
                .doOnSubscribe(this::showLoading)
                .subscribe(this::showSession, this::handleSessionError)
        );
    }

    /**
     * The Disposable parameter only satisfies doOnSubscribe's consumer signature.
     */
    private void showLoading(Disposable disposable) throws Throwable {
        getView().showProgress();
    }

    private void showSession(SectionViewModel currentRecords) throws Throwable {
        getView().hideLoading();

        if (currentRecords.getSections().isEmpty()) {
            getView().showLoading();
        } else {
            getView().showData(currentRecords.getSections());
        }

        // The message is shown on top of either section branch, never in place of it, and only
        // when it is non-empty.
        if (StringUtils.isNotEmpty(currentRecords.getMessage())) {
            getView().showMessage(currentRecords.getMessage());
        }
    }

    private void handleSessionError(Throwable t) throws Throwable {
        getView().hideLoading();
        super.handleError(t);
    }
}
