package app.presenter7;

import app.articles.UseCasesWrapper;
import app.belvelix.MedicalRecordOptionsLoader;
import app.belvelix.RecordSummaryLoader;
import app.booking3.ScheduledSlot;
import app.config.UserAccount;
import app.model.RecordTypeQuery;
import app.model.ToggleState;
import app.presenter5.ProfilePresenter;
import app.rx.RxSchedulers;
import app.settings2.CommunicationPreferencesUseCase;
import data.store.PatientDataStore;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The medical record home: loads the record's sections (RecordSummaryLoader) together with the
 * core summary care record flag (MedicalRecordOptionsLoader), and shows share and export only to
 * accounts that act for themselves.
 */
public class ProfileData extends ProfilePresenter {

    private final RecordSummaryLoader summaryLoader;
    private final MedicalRecordOptionsLoader optionsLoader;
    private final CommunicationPreferencesUseCase accountLoader;

    public ProfileData(UseCasesWrapper useCases, PatientDataStore patientDataStore) {
        this.summaryLoader = new RecordSummaryLoader(useCases, patientDataStore);
        this.optionsLoader = new MedicalRecordOptionsLoader(useCases.getUserSessionApiService(), useCases.getCacheContext());
        this.accountLoader = new CommunicationPreferencesUseCase(useCases.getUserSessionApiService(), useCases.getCacheContext());
    }

    /**
     * The sections of the record and whether the core summary care record warning heads them.
     */
    public static class ProfileDataItem {

        private final List<ScheduledSlot> items;
        private final boolean header;

        public ProfileDataItem(List<ScheduledSlot> items, boolean header) {
            this.items = Collections.unmodifiableList(items);
            this.header = header;
        }

        public List<ScheduledSlot> getItems() {
            return items;
        }

        public List<ScheduledSlot> getSections() {
            return items;
        }

        public boolean hasHeader() {
            return header;
        }
    }

    /**
     * A query carries the section's record count where its constructors put the start year
     * (-1 when the summary gave no count), so that value becomes the slot's capacity.
     */
    private static ProfileDataItem toItem(List<RecordTypeQuery> queries, ToggleState coreSummary) {
        List<ScheduledSlot> slots = new ArrayList<>();
        for (RecordTypeQuery query : queries) {
            slots.add(new ScheduledSlot(query.getType(), query.getLabel(), query.getStartYear()));
        }
        return new ProfileDataItem(slots, coreSummary.isOn());
    }

    @Override
    public void loadProfile() {
        getView().showProgress();
        // The summary stream first replays the cached sections, then the fresh ones once saved.
        getDisposables().add(Observable.combineLatest(summaryLoader.execute(null), optionsLoader.execute(null),
                        ProfileData::toItem)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onSections, this::onSectionsError));
    }

    private void onSections(ProfileDataItem item) {
        getView().hideProgress();
        getView().showData(item);
    }

    private void onSectionsError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }

    /**
     * Share and export are offered only to an account without proxy access.
     */
    @Override
    public void saveProfile() {
        getDisposables().add(accountLoader.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onAccount, this::onAccountError));
    }

    private void onAccount(UserAccount account) {
        if (account.hasProxyAccess()) {
            getView().showProfileError();
        } else {
            getView().showProfile();
        }
    }

    private void onAccountError(Throwable error) {
        getView().showProfileError();
        handleError(error);
    }
}
