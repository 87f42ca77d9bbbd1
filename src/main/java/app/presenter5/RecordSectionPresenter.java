package app.presenter5;

import app.belvelix.MedicationsLoader;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.network.UserSessionApiService;

/**
 * Loads the medications section of the medical record into the cache that its repeat and acute
 * pages read, then switches the tabbed section between its pages and its no-value message.
 */
public class RecordSectionPresenter extends UploadPresenter {

    private final MedicationsLoader medicationsLoader;

    public RecordSectionPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
        this.medicationsLoader = new MedicationsLoader(apiService, cacheManager);
    }

    /**
     * The loader emits TRUE when the record holds no medications, which shows the message card
     * and the no-value container; FALSE (cached or found) shows the pages.
     */
    @Override
    public void loadData() {
        getView().showLoading();
        getView().showProgress();
        getDisposables().add(medicationsLoader.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::setConfirmed, this::handleError));
    }
}
