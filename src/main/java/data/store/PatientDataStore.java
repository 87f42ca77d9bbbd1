/*
 * Store contract for RemoteConfig records, which are inserted, cleared or read as the current one,
 * and for ValidationPatterns entries, which are updated, streamed or counted through RxJava types.
 */
package data.store;

import app.config2.RemoteConfig;
import app.config2.ValidationPatterns;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface PatientDataStore {

    void insertRecord (RemoteConfig record);

    void clearRecords ();

    void refresh ();

    Observable<ValidationPatterns> observeItems ();

    Single<Integer> observeCount ();

    void updateEntry (ValidationPatterns entry);

    Single<Integer> observeTotal ();

    RemoteConfig getCurrent ();

}
