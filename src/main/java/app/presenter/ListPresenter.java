/*
 * Loads health record categories and shows them. refresh puts the view into its progress, loading
 * and empty states, requests categories with a null argument, maps them with ServiceMapper.mapAll
 * on the shared schedulers, and subscribes. onItemsLoaded hides progress and shows the list, or
 * calls showError when the list is empty.
 */
package app.presenter;

import views.BasePresenter;

import views.MessagesView;

import com.rennevo.network.UserSessionApiService;

import java.util.List;

import app.repo.CacheManager;

import app.articles.CollectionUtils;

import app.booking.mapper.ServiceMapper;

import app.healthrecords.usecase.HealthRecordCategoriesUseCase;

import app.rx.RxSchedulers;

public class ListPresenter extends BasePresenter {

    private HealthRecordCategoriesUseCase repository;

    private ServiceMapper mapper;

    public ListPresenter(UserSessionApiService service, CacheManager presenter) {

        this.repository = new HealthRecordCategoriesUseCase(service, presenter);
        this.mapper = new ServiceMapper();
    }

    private void onItemsLoaded(List services) throws Throwable {

        getView().hideProgress();
        if (!CollectionUtils.isEmpty(services)) {

            getView().showItems(services);
        } else {

            getView().showError();
        }

    }

    /**
     * A failure hides the progress view first, then defers to the base handleError.
     */
    private void onLoadFailed(Throwable error)  throws Throwable {

        getView().hideProgress();
        handleError(error);
    }

    /**
     * The subscription is added to getDisposables, so it ends together with the presenter's other
     * disposables.
     */
    @Override
    public void refresh() {

        getView().showProgress();

        getView().showLoading();

        getView().showEmpty();

        // load services
        getDisposables().add(repository.getHealthRecordCategories(null)
                .map(mapper::mapAll)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((services) -> onItemsLoaded(services),
                        (error) -> onLoadFailed(error)));
    }


}
