/*
 * Stores a chosen patient on the cached UserAccount through a Completable that does the work only
 * when subscribed. The account is edited, every cache is cleared, and the edited account is saved
 * back, in that order, so it is present again after the clear.
 */
package app.patient.session;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import app.repo.CacheManager;

import app.config.UserAccount;

public class PatientSaver extends BaseUseCase<Completable, PatientSaver.PatientSelection> {

    private void persistSelection(PatientSelection selection) throws Throwable {
        UserAccount account = cacheManager.get(UserAccount.class);
        account.setLocked(true);
        // This id is what removeSelf in PatientLoader and PatientSearch compares against when the
        // account's middle name is blank.
        account.setAddressLine2(selection.getId());
        account.setCounty(selection.getName());
        account.setCountry(selection.getCode());
        // Unpauses the account; SelectionReset sets this flag back to true.
        account.setPaused(false);
        cacheManager.clearAll();
        cacheManager.save(account);
    }

    public Completable save(PatientSelection selection) {
        return Completable.fromAction(() -> persistSelection(selection));
    }

    public PatientSaver(UserSessionApiService service, CacheManager cache) {
        super(service, cache);
    }

    /**
     * Holds the id, name and code passed to the constructor; no shown code changes them
     * afterwards, and the getters are package-private.
     */
    public static class PatientSelection {
        private String id;
        private String name;
        private String code;

        String getName() {
            return name;
        }

        String getId() {
            return id;
        }

        String getCode() {
            return code;
        }

        public PatientSelection(String id, String name, String code) {
            this.id = id;
            this.name = name;
            this.code = code;
        }
    }
}
