/*
 * Packs migration params into a RegistrationRequest and sends it, returning the server call's
 * Completable unchanged.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.consent.model.RegistrationRequest;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class MigrateAccountUseCase  extends BaseUseCase<Completable, MigrateAccountUseCase.MigrateAccountParams> {
    /**
     * Plain holder set once through the constructor; its private fields are read only by the
     * enclosing use case.
     */
    public static final class MigrateAccountParams {
        private String name;
        private String surname;
        private String address;
        private boolean consent;
        private String telephone;

        public MigrateAccountParams(String name, String surname, String address, boolean consent, String telephone) {
            this.name = name;
            this.surname = surname;
            this.address = address;
            this.consent = consent;
            this.telephone = telephone;
        }
    }

    public MigrateAccountUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private RegistrationRequest toMigrationRequest(MigrateAccountParams params) {
        // Arguments are passed in the same order as the params constructor: name, surname,
        // address, consent, telephone. RegistrationRequest's own parameter order is not checked
        // here, so keep the two in step when either one changes.
        return new RegistrationRequest(
                params.name,
                params.surname,
                params.address,
                params.consent,
                params.telephone
        );
    }

    public Completable execute(MigrateAccountUseCase.MigrateAccountParams migrateAccountDetails) {
        // The request is built when execute is called, not on subscription.
        return apiService.migrateAccount(toMigrationRequest(migrateAccountDetails));
    }
}
