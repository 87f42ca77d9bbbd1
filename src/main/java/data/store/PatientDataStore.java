package data.store;

import app.config2.RemoteConfig;
import app.config2.ValidationPatterns;

import io.reactivex.rxjava3.core.q_2;
import io.reactivex.rxjava3.core.z_2;

/**
 * Stored records are RemoteConfig objects, while observed and updated entries are
 * ValidationPatterns. Count and total come from separate methods.
 */
public interface PatientDataStore {

    void insertRecord (RemoteConfig record);

    void clearRecords ();

    void refresh ();

    q_2<ValidationPatterns> observeItems ();

    z_2<Integer> observeCount ();

    void updateEntry (ValidationPatterns entry);

    z_2<Integer> observeTotal ();

    RemoteConfig getCurrent ();

}
