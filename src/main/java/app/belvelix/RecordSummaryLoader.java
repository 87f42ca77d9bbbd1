/*
 * Builds the record-type sections of a medical record summary and keeps them in the
 * RecordTypeQuery cache, which is what subscribers observe. A load first runs the
 * communication-preferences use case to get the user account. It then zips the summary and
 * content-options responses, adding a history count when the account and the remote config allow
 * it. The built list replaces the cache contents, and the content index's core-summary flag is
 * registered as a ToggleState along the way.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.articles.UseCasesWrapper;
import app.config.UserAccount;
import app.config2.RemoteConfig;
import healthrecord.ContentIndex;
import healthrecord.ContentItem;
import healthrecord.GpWelteTorHistory;
import healthrecord.MedicalRecordSummary;
import app.content.MedicalRecordSummaryEntry;
import data.store.PatientDataStore;
import app.model.RecordType;
import app.model.RecordTypeQuery;
import app.model.ToggleState;
import app.settings2.CommunicationPreferencesUseCase;
import app.repo.EntityCache;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.ArrayList;
import java.util.List;

public class RecordSummaryLoader extends BaseUseCase<Observable<List<RecordTypeQuery>>, Void> {

    private final CommunicationPreferencesUseCase summaryRepository;
    private final EntityCache<RecordTypeQuery> cache;
    /**
     * Supplies the current RemoteConfig that decides whether the shared history is requested.
     */
    PatientDataStore userSession;

    public RecordSummaryLoader(UseCasesWrapper wrapper, PatientDataStore userSession) {
        super(wrapper.getUserSessionApiService(), wrapper.getCacheContext());
        this.summaryRepository = new CommunicationPreferencesUseCase(wrapper.getUserSessionApiService(), wrapper.getCacheContext());
        this.cache = ServiceLocator.getCache(RecordTypeQuery.class);
        this.userSession = userSession;
    }

    private boolean hasGpSharedAccess() {
        RemoteConfig config = userSession.getCurrent();
        return config != null && config.getStudiesEnabled();
    }

    private List<RecordTypeQuery> buildOptionItems(ContentIndex contentIndex) {
        List<RecordTypeQuery> list = new ArrayList<>();
        ContentItem[] contentItems = contentIndex.getAvailableContent();
        for (ContentItem item : contentItems) {
            // RecordType.valueOf needs each type name to match a RecordType constant exactly; an
            // unknown name throws IllegalArgumentException and fails the stream.
            RecordTypeQuery query = new RecordTypeQuery(RecordType.valueOf(item.getTypeName()), item.getLabel(), item.getStartYear());
            list.add(query);
        }
        return list;
    }

    private List<RecordTypeQuery> buildItemsWithShared(MedicalRecordSummary summary, ContentIndex contentIndex, GpWelteTorHistory history) {
        List<RecordTypeQuery> list = new ArrayList<>();
        // Tracks the highest start year among the matched items so the shared section can be
        // placed after it.
        int max = 0;
        ContentItem[] contentItems = contentIndex.getAvailableContent();
        for (ContentItem item : contentItems) {
            MedicalRecordSummaryEntry[] entries = summary.getEntries();
            for (MedicalRecordSummaryEntry entry : entries) {
                // Only content items with a summary entry of the same type name are kept; the
                // first matching entry is used and the inner loop then stops.
                if (!item.getTypeName().equals(entry.getTypeName())) {
                    continue;
                }
                int startYear = item.getStartYear();
                if (startYear > max) {
                    max = startYear;
                }
                RecordTypeQuery query = new RecordTypeQuery(RecordType.valueOf(item.getTypeName()),
                        item.getLabel(), startYear, entry.getLimit(), entry.getEndYear());
                list.add(query);
                break;
            }
        }
        if (history != null) {
            // The shared section takes max + 1 as its start year: matched start years of 2015 and
            // 2019 give 2020, and no matches give 1.
            max++;
            RecordType sharedType = RecordType.GP_SHARED_RECORDS;
            RecordTypeQuery sharedQuery = new RecordTypeQuery(sharedType, sharedType.name(),
                    max, history.getCount());
            list.add(sharedQuery);
        }
        return list;
    }

    private Completable loadSummaryItems() {
        return summaryRepository.execute(null)
                .flatMap(user -> fetchSummaryStreams(user))
                .flatMapCompletable(list -> saveItemsCompletable(list));
    }

    private void saveItems(List list) throws Throwable {
        // Clearing first drops any sections that are missing from the new response.
        cache.clear(false);
        cache.addAll(list);
    }

    private List<RecordTypeQuery> buildItems(MedicalRecordSummary summary, ContentIndex contentIndex, GpWelteTorHistory history) {
        // The flag is registered on every build, before the way of building the list is chosen.
        storeGpSharedFlag(contentIndex.isCoreSummaryCareRecord());
        // With no summary entries, each available content item becomes a section with only its
        // type, label and start year; otherwise only matched items are kept, with entry limits and
        // end years.
        boolean hasEntries = summary.getEntries().length != 0;
        return hasEntries
                ? buildItemsWithShared(summary, contentIndex, history)
                : buildOptionItems(contentIndex);
    }

    /**
     * The network load is a Completable and emits nothing itself. Its result reaches subscribers
     * only through the cache observation. An empty cache has no sections to replay, so it is
     * observed once the fresh ones are saved.
     */
    public Observable<List<RecordTypeQuery>> execute(Void param) {
        if (cache.isEmpty()) return loadSummaryItems().andThen(Observable.defer(this::cachedItems));
        // A non-empty cache is observed at once while the network load runs alongside it; the load
        // adds no items of its own.
        return cachedItems().mergeWith(loadSummaryItems().toObservable());
    }

    private Observable<List<RecordTypeQuery>> cachedItems() {
        return cache.observe(null);
    }

    private List buildItemsWithoutShared(MedicalRecordSummary summary, ContentIndex contentIndex) throws Throwable {
        // A null history means buildItemsWithShared adds no shared section.
        return buildItems(summary, contentIndex, null);
    }

    private CompletableSource saveItemsCompletable(List list) throws Throwable {
        return Completable.fromAction(() -> saveItems(list));
    }

    private void storeGpSharedFlag(boolean coreSummary) {
        ServiceLocator.register(new ToggleState(coreSummary));
    }

    private ObservableSource<List<RecordTypeQuery>> fetchSummaryStreams(UserAccount user) throws Throwable {
        // The history is requested only when the account's appointment is reschedulable and the
        // remote config flag is on; both are checked on each load.
        if (user.getAppointment().isReschedulable() && hasGpSharedAccess()) {
            return Observable.zip(service.getMedicalRecordSummary(),
                    service.getMedicalRecordOptions(),
                    service.getGpWelteTorHistory(true),
                    (summary, contentIndex, history) -> buildItems(summary, contentIndex, history));
        }
        // The summary is fetched synchronously before being zipped with the options
        return Observable.zip(
                Observable.just(service.getMedicalRecordSummary().blockingFirst()),
                service.getMedicalRecordOptions(),
                (summary, contentIndex) -> buildItemsWithoutShared(summary, contentIndex));
    }
}
