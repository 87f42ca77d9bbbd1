package app.reminder.data;

import app.config2.RemoteConfig;
import app.config2.ValidationPatterns;

import io.reactivex.rxjava3.core.q_2;
import io.reactivex.rxjava3.core.z_2;

/**
 * saveConsent and getConsent exchange a RemoteConfig; status updates and the status stream use
 * ValidationPatterns.
 */
public interface ConsentRepository {
    void updateStatus(ValidationPatterns consent);

    void clearAll();

    void saveConsent(RemoteConfig studyConsent);

    RemoteConfig getConsent();

    q_2<ValidationPatterns> observeStatus();

    z_2<Integer> observePendingCount();

    z_2<Integer> observeSyncCount();

    void refresh();
}
