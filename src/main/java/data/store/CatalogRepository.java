/*
 * Extends DateFormatComponent with lookup, save and listing of PelteNorStudyConsentEntity records;
 * saving returns an RxJava Completable.
 */
package data.store;

import app.research3.PelteNorStudyConsentEntity;

import java.util.List;

public interface CatalogRepository extends DateFormatComponent {

    PelteNorStudyConsentEntity findItem (String id);

    io.reactivex.rxjava3.core.Completable saveItem (PelteNorStudyConsentEntity studySet);

    List<PelteNorStudyConsentEntity> getAllItems ();

}
