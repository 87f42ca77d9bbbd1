package app.presenter7;

import app.belvelix.SelectedRecordsSaver;
import app.belvelix.ShareOptionsLoader;
import app.booking3.NamedOption;
import app.mapping4.BoundsMapper;
import app.presenter5.SummaryPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.network.UserSessionApiService;

import java.util.List;

/**
 * Choosing the record sections to share: loads the share options (ShareOptionsLoader), keeps the
 * chosen section ids for the share request (SelectedRecordsSaver) and opens the share history.
 */
public class SummaryListPresenter extends SummaryPresenter {

    private final ShareOptionsLoader optionsLoader;
    private final SelectedRecordsSaver selectionSaver;
    private final BoundsMapper mapper;

    public SummaryListPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        this.optionsLoader = new ShareOptionsLoader(apiService, cacheManager);
        this.selectionSaver = new SelectedRecordsSaver(apiService, cacheManager);
        this.mapper = new BoundsMapper();
    }

    @Override
    public void load() {
        getView().showProgress();
        getView().showOptions();
        getDisposables().add(optionsLoader.execute(null)
                .map(mapper::mapAll)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onOptions, this::onError));
    }

    private void onOptions(List<NamedOption> options) {
        getView().hideProgress();
        if (options.isEmpty()) {
            getView().hideOptions();
            getView().showEmptyOptions();
        } else {
            getView().showSelectionCount();
            getView().showData(options);
        }
    }

    /**
     * Keeps the chosen ids for the share request, then moves on to the share agreement.
     */
    @Override
    public void select(List<Integer> records) {
        getDisposables().add(selectionSaver.execute(records)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getView()::clearSelection, this::onError));
    }

    @Override
    public void loadSummary() {
        getView().showSummary();
    }

    private void onError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }
}
