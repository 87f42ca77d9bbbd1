/*
 * Loads allergy records for a date period, either from a shared entity cache or from the server.
 * The cached copy is used only when the cache already holds entries and the period is not an open
 * range. Otherwise fetchAllergies formats the period's start and end dates and calls the API. It
 * then unwraps the payload items, maps them through the SlotMapper, and replaces the cache
 * contents with the mapped list before emitting it. Both paths share allergyCache, which the
 * constructor obtains once from the CacheManager.
 */
package app.belvelix;

import app.dates.DateRange;
import app.dates.DateRange.DatePeriod;

import app.mapper3.DateMapper;
import app.mapper3.SlotMapper;

import app.model.RecordLink;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.articles.BaseUseCase;

import healthrecord.Allergies;

public class AllergiesLoader extends BaseUseCase<Observable<List<RecordLink>>, DatePeriod> {

    private DateMapper dateFormatter;
    private SlotMapper mapper;
    private EntityCache<RecordLink> allergyCache;

    public AllergiesLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        this.dateFormatter = new DateMapper();
        this.mapper = new SlotMapper();
        this.allergyCache = this.cacheManager.getCache(RecordLink.class);
    }

    public Observable<List<RecordLink>> getAllergies2(DatePeriod datePeriod) {
        // Both conditions must hold to use the cache. An empty cache always goes to the server,
        // and so does an open range even when entries are cached.
        if (!allergyCache.isEmpty() && !DateRange.isOpenRange(datePeriod)) {
            // fromCallable defers reading the cache until subscription, and the ArrayList copy
            // keeps the emitted list separate from later cache changes.
            return Observable.fromCallable(this::loadCachedAllergies);
        }
        return fetchAllergies(datePeriod);
    }

    private List loadCachedAllergies() throws Exception {
        return new ArrayList<>(allergyCache.getAll());
    }

    private Observable<List<RecordLink>> fetchAllergies(DatePeriod datePeriod) {
        String startDate = dateFormatter.format(datePeriod.getStartDate());
        String endDate = dateFormatter.format(datePeriod.getEndDate());
        return api.getAllergies(startDate, endDate)
                .map(AllergiesLoader::extractAllergies)
                .map(this::mapAllergies)
                .map(this::cacheAllergies);
    }

    private static List extractAllergies(Allergies response) throws Throwable {
        return response.getPayload().getItems();
    }

    private List mapAllergies(List allergies) throws Throwable {
        return mapper.mapAll(allergies);
    }

    private List cacheAllergies(List allergies) throws Throwable {
        // Clearing before adding means items from an earlier fetch are not kept alongside the new
        // response's items.
        allergyCache.clear(false);
        allergyCache.addAll(allergies);
        return allergies;
    }
}
