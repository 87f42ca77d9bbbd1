package app.reminder.data;

import app.research3.StudyConsent;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/**
 * Data access for StudyConsent rows. Only insertConsents is deferred behind a Completable.
 */
public interface ConsentDao {

    Completable insertConsents(StudyConsent... consents);

    StudyConsent findByStudyId(String studyId);

    List<StudyConsent> getAll();

    void deleteAll();

}
