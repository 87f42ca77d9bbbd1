/*
 * Builds the list of active filters from the search filter on the cached UserAccount and emits it
 * once as a Single.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.NavigationState;
import app.config.SearchFilter;
import app.config.UserAccount;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public class CollectContactOptionsUseCase extends BaseUseCase<Single<List<NavigationState>>, Void> {
    public CollectContactOptionsUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    /**
     * Returns a raw List. A null account, search filter or appointment throws here, and
     * fromCallable turns that into an error.
     */
    private List collectContactOptions() throws Exception {
        UserAccount account = cacheManager.get(UserAccount.class);
        SearchFilter searchFilter = account.getSearchFilter();
        List<NavigationState> filters = new ArrayList<>();
        // When the appointment is locked, the site and date filters are always listed, even if
        // they are placeholders.
        if (account.getAppointment().isLocked()) {
            filters.add(searchFilter.getSiteFilter());
            filters.add(searchFilter.getDateFilter());
        } else {
            // Otherwise each filter is added only if it is not a placeholder, in the order site,
            // type, status, clinician, date. For example, with only type and date set the result
            // is [type, date], and with none set it is empty.
            if(!searchFilter.getSiteFilter().isPlaceholder()) {
                filters.add(searchFilter.getSiteFilter());
            }
            if(!searchFilter.getTypeFilter().isPlaceholder()) {
                filters.add(searchFilter.getTypeFilter());
            }
            if(!searchFilter.getStatusFilter().isPlaceholder()) {
                filters.add(searchFilter.getStatusFilter());
            }
            if(!searchFilter.getClinicianFilter().isPlaceholder()) {
                filters.add(searchFilter.getClinicianFilter());
            }
            if(!searchFilter.getDateFilter().isPlaceholder()) {
                filters.add(searchFilter.getDateFilter());
            }
        }
        return filters;
    }

    public Single<List<NavigationState>> execute(Void param) {
        return Single.fromCallable(this::collectContactOptions);
    }
}
