/*
 * Loads a Chart of test results for a report title and keeps the last title and its chart in
 * instance fields. For a new title, it finds the cached ClinicalReport with that title and calls
 * the test results API with the title and the report's subtitle. The response is mapped with
 * ScheduleMapper, and the title and chart are stored on emission. A repeated title returns the
 * stored chart with no request.
 */
package app.belvelix;

import app.mapper3.ScheduleMapper;

import app.model.Chart;
import app.model.ClinicalReport;

import app.repo.CacheManager;

import healthrecord.TestResults;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Objects;

import app.articles.BaseUseCase;

public class TestResultsLoader extends BaseUseCase<Observable<Chart>, String> {

    private ScheduleMapper mapper;
    private Chart cachedResult;
    private String cachedParam;

    public TestResultsLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        this.mapper = new ScheduleMapper();
    }

    public Observable<Chart> getTestResults2(String param) {
        // For example, a first call with "A" fetches, a second "A" returns the stored chart, and
        // "B" fetches and replaces it.
        if (cachedResult == null || !Objects.equals(cachedParam, param))
            return Observable.just(findRecord(param))
                    .flatMap(record -> fetchTestResults(param, record))
                    .map(mapper::map)
                    .doOnNext(chart -> {
                        // Both fields are set only after a chart arrives, so a failed fetch is
                        // retried on the next call with the same title.
                        cachedParam = param;
                        setCachedResult(chart);
                    });
        return Observable.just(cachedResult);
    }

    private ClinicalReport findRecord(String title) {
        return cacheManager.getCache(ClinicalReport.class).find(rec -> matchesKey(title, rec));
    }

    private static boolean matchesKey(String title, ClinicalReport rec) {
        // The title must match exactly and every cached report needs a non-null title, or equals
        // throws.
        return rec.getTitle().equals(title);
    }

    private void setCachedResult(Chart chart) throws Throwable {
        this.cachedResult = chart;
    }

    private ObservableSource<TestResults> fetchTestResults(String param, ClinicalReport selectedRecord) throws Throwable {
        // The date range is passed as null; the report's subtitle is sent alongside the title.
        return api.getTestResults(null, null, param, selectedRecord.getSubtitle(), true);
    }
}
