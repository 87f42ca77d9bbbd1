package app.reminder.data;

import app.research3.PelteNorStudyConsentEntity;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/**
 * Data access for PelteNorStudyConsentEntity rows. Only insertConsents is deferred behind a Completable.
 */
public interface ConsentDao {

    Completable insertConsents(PelteNorStudyConsentEntity... consents);

    PelteNorStudyConsentEntity findByStudyId(String studyId);

    List<PelteNorStudyConsentEntity> getAll();

    void deleteAll();

}
