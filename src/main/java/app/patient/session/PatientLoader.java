/*
 * Produces the patient list for the signed-in account. It reads cached records first, and only
 * when that read returns an empty collection does it fetch the session from the service, map it
 * and replace the cache with the result. Both paths then drop the account's own entry, and any
 * error along the chain becomes one empty list. The remote path also updates flags on the cached
 * UserAccount as it maps.
 */
package app.patient.session;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;
import app.articles.StringUtils;

import app.config.AccessMode;
import app.config.PatientRecord;
import app.config.UserAccount;

import app.mapper3.DetailMapper;

import app.profile.PatientSummary;
import app.profile.PersonName;
import app.profile.SessionInfo;
import app.profile.UserType;

import app.repo.CacheManager;
import app.repo.EntityCache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PatientLoader extends BaseUseCase<Observable<List<PatientRecord>>, Void> {

    /**
     * Keeps only summaries whose association type resolves to an AccessMode other than NONE; it
     * declares Throwable so it fits as an RxJava filter predicate.
     */
    private static boolean hasRelation(PatientSummary item) throws Throwable {
        return AccessMode.instance(item.getAssociationType()) != AccessMode.NONE;
    }

    /**
     * Ascending by raw association type, so a summary of type 1 sorts before one of type 2.
     */
    private static int compareByRelation(PatientSummary left, PatientSummary right) {
        int leftType = left.getAssociationType();
        int rightType = right.getAssociationType();
        return Integer.compare(leftType, rightType);
    }

    /**
     * Ascending by the integer value of each record's status, which assumes every cached record
     * has a status.
     */
    private static int compareByValue(PatientRecord left, PatientRecord right) {
        int leftValue = left.getStatus().getValue();
        int rightValue = right.getStatus().getValue();
        return Integer.compare(leftValue, rightValue);
    }

    /**
     * Used as a filter, so an empty cached collection counts as a miss and lets switchIfEmpty fall
     * through to the network.
     */
    private static boolean isNotEmpty(Collection items) throws Throwable {
        return !items.isEmpty();
    }

    /**
     * A null name gives "". The first name is used when both first name and surname exist;
     * otherwise the full name is used.
     */
    private String formatName(PersonName personName) {
        if (personName == null) {
            return "";
        }
        return personName.hasFirstNameAndSurname()
                ? personName.getFirstName()
                : personName.getFullName();
    }

    /**
     * The cache read is deferred until subscription, and each subscription reads the cache again.
     */
    private Single<Collection<PatientRecord>> loadCached() {
        return Single.fromCallable(() -> loadLocal());
    }

    /**
     * Each emitted session is mapped, with its account side effects, and the mapped list then
     * overwrites the cache before moving downstream.
     */
    private Observable<List<PatientRecord>> loadRemote() {
        return service.getPatients()
                .map(sessionInfo -> mapSession(sessionInfo))
                .map(records -> cacheResults(records));
    }

    private Collection loadLocal() throws Exception {
        // Sorting a new ArrayList reorders only this copy, not the collection the cache returned.
        List<PatientRecord> cached = new ArrayList<>(
                cacheManager.getCache(PatientRecord.class).getAll());
        Collections.sort(cached, (left, right) -> compareByValue(left, right));
        return cached;
    }

    private List mapSession(SessionInfo sessionInfo) throws Throwable {
        // The account object is changed in place here; this method does not save it.
        UserAccount account = cacheManager.get(UserAccount.class);
        account.setDataShared(sessionInfo.hasProxyPatients());
        account.setGuardian(sessionInfo.isUserActAsProxy());
        account.setAccountType(sessionInfo.getUserType());

        // fromIterable over a list completes at once, so blockingGet returns the filtered list on
        // the current thread.
        List<PatientSummary> sorted = Observable
                .fromIterable(sessionInfo.getPatients())
                .filter(item -> hasRelation(item))
                .toList()
                .blockingGet();
        // The mapper receives summaries in association-type order, so the mapped records keep that
        // order.
        Collections.sort(sorted, (left, right) -> compareByRelation(left, right));

        // The returned list must be modifiable because a SELF record may be inserted at its head.
        List<PatientRecord> mapped = new DetailMapper().mapAll(sorted);
        // A proxy user without an own patient record gets the user prepended as a SELF entry.
        if (account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT
                && account.isGuardian()) {
            // For example, a user with both a first name and a surname gets the first name as
            // reference and the surname as code.
            mapped.add(0, new PatientRecord.PatientRecordBuilder()
                    .setReference(formatName(sessionInfo.getUser()))
                    .setCode(sessionInfo.getUser().getSurname())
                    .setStatus(AccessMode.SELF)
                    .build());
        }
        // When the user does not act for someone, county and country take the user's name and
        // surname. PatientSaver fills these same fields from a selection.
        if (!sessionInfo.isUserActAsProxy()) {
            account.setCounty(formatName(sessionInfo.getUser()));
            account.setCountry(sessionInfo.getUser().getSurname());
        }
        return mapped;
    }

    private List cacheResults(List items) throws Throwable {
        EntityCache<PatientRecord> cache =
                cacheManager.getCache(PatientRecord.class);
        // Clearing before adding drops records from any earlier fetch.
        cache.clear(false);
        cache.addAll(items);
        return items;
    }

    /**
     * The throwable is discarded; callers see an empty list instead of an error.
     */
    private static Collection<PatientRecord> emptyOnError(Throwable throwable) throws Throwable {
        return new ArrayList<PatientRecord>();
    }

    // Removes the first record whose name matches the identifier stored on the account.
    private Collection<PatientRecord> removeSelf(Collection<PatientRecord> items) {
        UserAccount account = cacheManager.get(UserAccount.class);
        // Iterating over a copy lets the loop remove from the original collection without a
        // concurrent modification error.
        for (PatientRecord item : new ArrayList<>(items)) {
            String itemName = item.getName();
            // The identifier is the middle name when it is not blank, otherwise the second address
            // line, which PatientSaver sets to the selected id.
            String accountName = StringUtils.isBlank(account.getMiddleName())
                    ? account.getAddressLine2()
                    : account.getMiddleName();
            if (itemName != null && itemName.equals(accountName)) {
                items.remove(item);
                // Only the first match is removed; later records with the same name stay.
                break;
            }
        }
        return items;
    }

    /**
     * A cache holding three records skips the network; an empty cache triggers loadRemote, whose
     * result also passes through removeSelf. The final map copies into a new ArrayList so the
     * emitted type is a List.
     */
    public Observable<List<PatientRecord>> load(Void v) {
        return loadCached()
                .filter(items -> isNotEmpty(items))
                .toObservable()
                .switchIfEmpty(loadRemote())
                .map(items -> removeSelf(items))
                .onErrorReturn(throwable -> emptyOnError(throwable))
                .map(ArrayList::new);
    }

    public PatientLoader(UserSessionApiService service, CacheManager cache) {
        super(service, cache);
    }
}
