package data.store;

import app.research3.StudyConsent;

import java.util.List;

public interface CatalogRepository extends DateFormatComponent {

    /**
     * Lookup is by id string. getAllItems returns a plain List, not a stream.
     */
    StudyConsent findItem (String id);

    io.reactivex.rxjava3.core.Completable saveItem (StudyConsent studySet);

    List<StudyConsent> getAllItems ();

}
