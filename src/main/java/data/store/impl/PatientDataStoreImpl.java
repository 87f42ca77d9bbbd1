package data.store.impl;

import app.config2.RemoteConfig;
import app.config2.ValidationPatterns;
import app.reminder.data.ConsentRepository;
import data.store.PatientDataStore;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The stored global settings (RemoteConfig) and field validation patterns (ValidationPatterns),
 * kept in the database through its settings DAO.
 */
public class PatientDataStoreImpl implements PatientDataStore {

    private final ConsentRepository dao;

    public PatientDataStoreImpl(ConsentRepository dao) {
        this.dao = dao;
    }

    @Override
    public void insertRecord(RemoteConfig record) {
        dao.saveConsent(record);
    }

    @Override
    public void clearRecords() {
        dao.clearAll();
    }

    @Override
    public void refresh() {
        dao.refresh();
    }

    @Override
    public Observable<ValidationPatterns> observeItems() {
        return dao.observeStatus().toObservable();
    }

    /**
     * The number of stored validation-pattern rows.
     */
    @Override
    public Single<Integer> observeCount() {
        return dao.observePendingCount();
    }

    @Override
    public void updateEntry(ValidationPatterns entry) {
        dao.updateStatus(entry);
    }

    /**
     * The number of stored global-settings rows.
     */
    @Override
    public Single<Integer> observeTotal() {
        return dao.observeSyncCount();
    }

    @Override
    public RemoteConfig getCurrent() {
        return dao.getConsent();
    }
}
