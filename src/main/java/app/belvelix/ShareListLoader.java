/*
 * Returns ClinicalReport entries for a share list, either from cache or by fetching test results
 * for the request's date period. The filter picks which cached entries count. A null filter
 * selects entries with no name, while any other filter selects entries whose name equals it;
 * details are stored with their parent report's title as name. A fetch clears the cache, maps each
 * response entry to a report, stores it together with its renamed details, and emits only the
 * parent reports. A non-null filter is always served from the cache, even when nothing matches.
 */
package app.belvelix;

import app.mapper3.DateMapper;
import app.mapper3.PrescriptionDetailMapper2;

import app.model.ClinicalReport;

import app.dates.DateRange;
import app.dates.DateRange.DatePeriod;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.articles.BaseUseCase;

import app.response.ShareEntry;
import app.response.ShareEntryDetail;
import healthrecord.TestResults;

public class ShareListLoader extends BaseUseCase<Observable<List<ClinicalReport>>, ShareListLoader.ShareListRequest> {

    private PrescriptionDetailMapper2 mapper;
    private DateMapper dateFormatter;

    public ShareListLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        this.mapper = new PrescriptionDetailMapper2();
        this.dateFormatter = new DateMapper();
    }

    public Observable<List<ClinicalReport>> loadShares(ShareListRequest param) {
        EntityCache<ClinicalReport> cache = cacheManager.getCache(ClinicalReport.class);
        // get from cache where meets [filter]
        Collection<ClinicalReport> cachedShares = cache.findAll(clinicalReport -> matchesRequest(param, clinicalReport));
        // if not update
        if (param.filter == null && (cachedShares.isEmpty() || DateRange.isOpenRange(param))) {
            String startDate = dateFormatter.format(param.getStartDate());
            String endDate = dateFormatter.format(param.getEndDate());
            return api.getTestResults(startDate, endDate, null, null, false)
                    .flatMapIterable(response -> extractEntries(cache, response))
                    .map(pair -> mapEntry(cache, pair))
                    .toList()
                    .toObservable();
        }
        return Observable.just(new ArrayList<>(cachedShares));
    }

    private boolean matchesRequest(ShareListRequest param, ClinicalReport clinicalReport) {
        return matchesFilter(param.filter, clinicalReport);
    }

    private ClinicalReport mapEntry(EntityCache<ClinicalReport> cache, ShareEntry entry) throws Throwable {
        ClinicalReport record = mapper.map(entry.getReport());
        // The verified flag comes from the raw entry, not the mapper.
        record.setVerified(entry.isVerified());
        cache.add(record);
        // The parent's title becomes the details' name, so details are excluded from null-filter
        // queries and returned for a filter equal to that title.
        cacheEntries(cache, entry.getDetails(), record.getTitle());
        return record;
    }

    private static Iterable<ShareEntry> extractEntries(EntityCache<ClinicalReport> cache, TestResults response) throws Throwable {
        cache.clear(false);
        return response.getPayload().getItems();
    }

    private void cacheEntries(EntityCache<ClinicalReport> cache, List<ShareEntryDetail> entries, String name) {
        if (entries != null) {
            // A null or empty detail list adds nothing to the cache.
            if (!entries.isEmpty()) {
                List<ClinicalReport> details = mapper.mapAll(new ArrayList<>(entries));
                // use parent name ignore details name
                for (ClinicalReport detail : details) {
                    detail.setName(name);
                }
                cache.addAll(details);
            }
        }
    }

    private boolean matchesFilter(String filter, ClinicalReport clinicalReport) {
        // With no filter, only unnamed entries match; a named entry needs an exact, case-sensitive
        // match on the filter.
        if (filter == null)
            return clinicalReport.getName() == null;
        return clinicalReport.getName() != null && clinicalReport.getName().equals(filter);
    }

    /**
     * Adds the name filter to a DatePeriod, so the request can be passed to DateRange.isOpenRange
     * and supply its own dates.
     */
    public static class ShareListRequest extends DatePeriod {

        private String filter;

        public ShareListRequest(String filter, Date start, Date end, Date compareStart, Date compareEnd) {
            super(start, end, compareStart, compareEnd);
            this.filter = filter;
        }
    }
}
