/*
 * Repository contract for consent data: saving and reading a RemoteConfig consent, updating a
 * status that observeStatus streams, clearing, refreshing and two Single counts.
 */
package app.reminder.data;

import app.config2.RemoteConfig;
import app.config2.ValidationPatterns;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public interface ConsentRepository {
    void updateStatus(ValidationPatterns consent);

    void clearAll();

    void saveConsent(RemoteConfig studyConsent);

    RemoteConfig getConsent();

    Flowable<ValidationPatterns> observeStatus();

    Single<Integer> observePendingCount();

    Single<Integer> observeSyncCount();

    void refresh();
}
