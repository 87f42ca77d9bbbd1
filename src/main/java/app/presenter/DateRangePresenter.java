/*
 * Loads health records for a date range and pushes them to the screen. loadFiltered resets the
 * view state, cancels any earlier request, asks HealthRecordsUseCase for records, maps them
 * through HealthRecordMapper.map2 and applies the shared schedulers. On success onRangeLoaded
 * passes the range and recipients to showResults and sets the selected date; on failure
 * onRangeFailed hides the loading indicator and hands the error to handleError.
 */
package app.presenter;

import views.ScreenPresenter;

import app.message.model.MessageQuery;

import app.message.model.StringPair;

import app.healthrecords.usecase.HealthRecordsUseCase;

import app.booking.mapper.HealthRecordMapper;

import com.rennevo.base.mapper.DateStringMapper;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

import app.articles.CollectionUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import app.rx.RxSchedulers;

import java.util.Date;

public class DateRangePresenter extends ScreenPresenter {

    private HealthRecordsUseCase repository;

    private HealthRecordMapper mapper;

    private DateStringMapper formatter;

    private Disposable pendingRequest;

    public DateRangePresenter(UserSessionApiService service, CacheManager presenter) {

        this.repository = new HealthRecordsUseCase(service, presenter);
        this.mapper = new HealthRecordMapper();
        this.formatter = new DateStringMapper(DateStringMapper.DatePattern.YEAR_MONTH_DAY);
    }

    /**
     * showResults runs before the emptiness check, so an empty result still reaches the base
     * class. The first recipient's getFirst string is turned into a Date by the YEAR_MONTH_DAY
     * formatter; an empty list sets the selected date to null.
     */
    private void onRangeLoaded(Date fromDate, Date toDate, MessageQuery query) throws Throwable {

        super.showResults(fromDate, toDate, query.getRecipients());
        // show the date of the first result, if any
        if (!CollectionUtils.isEmpty(query.getRecipients())) {

            Date rangeText = formatter.reverse(query.getRecipients().get(0).getFirst());
            getView().showSelectedDate(rangeText);
        }
        else {

            getView().showSelectedDate(null);
        }
    }

    private void onRangeFailed(Throwable error) throws Throwable {

        getView().hideLoadingIndicator();
        handleError(error);
    }

    @Override
    public void loadFiltered(Date fromDate, Date toDate, Object arguments) {

        // load range
        getView().showLoadingIndicator();

        getView().showRetryButton();

        getView().hideEmptyMessage();
        // just in case cancel pending request
        if (pendingRequest != null && !pendingRequest.isDisposed()) {

            // Disposing the earlier subscription means only the latest range can reach
            // onRangeLoaded, so a slow older response cannot overwrite newer results.
            pendingRequest.dispose();
        }

        // arguments must be a String or null, or the cast throws ClassCastException. The last shown
        // range is the one the new period is compared with.
        HealthRecordsUseCase.HealthRecordsParams params = new HealthRecordsUseCase
                .HealthRecordsParams((String)arguments, fromDate, toDate, this.startDate, this.endDate);

        // load health records
        pendingRequest = repository.getHealthRecords(params)
                .map(mapper::map2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((query) -> onRangeLoaded(fromDate, toDate, query),
                        (error) -> onRangeFailed(error));
        // Also tracked in the presenter's shared disposables, so it is disposed along with them as
        // well as by the next loadFiltered call.
        getDisposables().add(pendingRequest);

    }

}
