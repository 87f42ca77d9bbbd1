/*
 * Filters cached patient records by a case-insensitive substring of their reference or code, sorts
 * them by status value, drops the account's own entry and emits the result once as a new list. It
 * reads only the cache, never the service, and any error yields an empty list.
 */
package app.patient.session;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;
import app.articles.StringUtils;

import app.config.PatientRecord;
import app.config.UserAccount;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PatientSearch extends BaseUseCase<Observable<List<PatientRecord>>, String> {

    private static int compareByValue(PatientRecord left, PatientRecord right) {
        int leftValue = left.getStatus().getValue();
        int rightValue = right.getStatus().getValue();
        return Integer.compare(leftValue, rightValue);
    }

    /**
     * An empty search matches every record; otherwise "ann" matches a reference of "Anna" or a
     * code of "JOANNE".
     */
    private static boolean matchesSearch(String search, PatientRecord record) {
        if (search.isEmpty()) {
            return true;
        }
        // Lowercases with the default locale, once per record checked.
        String needle = search.toLowerCase();
        return record.getReference().toLowerCase().contains(needle)
                || record.getCode().toLowerCase().contains(needle);
    }

    private Collection loadMatching(String search) throws Exception {
        // Copying the findAll result means the sort reorders only this list.
        List<PatientRecord> all = new ArrayList<>(
                cacheManager.getCache(PatientRecord.class)
                        .findAll(item -> matchesSearch(search, item)));
        Collections.sort(all, (left, right) -> compareByValue(left, right));
        return all;
    }

    private static Collection<PatientRecord> emptyOnError(Throwable throwable) throws Throwable {
        return new ArrayList<PatientRecord>();
    }

    // Removes the first record whose name matches the identifier stored on the account.
    private Collection<PatientRecord> removeSelf(Collection<PatientRecord> items) {
        UserAccount account = cacheManager.get(UserAccount.class);
        for (PatientRecord item : new ArrayList<>(items)) {
            String itemName = item.getName();
            // The identifier is the middle name when it is not blank, otherwise the second address
            // line that PatientSaver stores.
            String accountName = StringUtils.isBlank(account.getMiddleName())
                    ? account.getAddressLine2()
                    : account.getMiddleName();
            if (itemName != null && itemName.equals(accountName)) {
                items.remove(item);
                break;
            }
        }
        return items;
    }

    /**
     * Searching "smi" over cached records "Smith" and "Jones" emits a list holding only "Smith",
     * unless that record is the account's own entry.
     */
    public Observable<List<PatientRecord>> search(String search) {
        return observeMatches(search).toObservable()
                .map(items -> removeSelf(items))
                .onErrorReturn(throwable -> emptyOnError(throwable))
                .map(ArrayList::new);
    }

    public PatientSearch(UserSessionApiService service, CacheManager cache) {
        super(service, cache);
    }

    /**
     * The lookup is deferred until subscription, so each subscription reads the cache again.
     */
    private Single<Collection<PatientRecord>> observeMatches(String search) {
        return Single.fromCallable(() -> loadMatching(search));
    }
}
