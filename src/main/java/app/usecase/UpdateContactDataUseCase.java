/*
 * Sends contact changes through the service. The two parameter strings are wrapped in a
 * PasswordChange, and the service's Completable is returned unchanged.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

import app.articles.BaseUseCase;

import app.profile.PasswordChange;

import app.repo.CacheManager;

public class UpdateContactDataUseCase extends BaseUseCase<io.reactivex.rxjava3.core.Completable, UpdateContactDataUseCase.ContactParams> {

    public UpdateContactDataUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Completable updateContactData(ContactParams params) {
        // The object is built at call time, before any subscription. Only the service call itself
        // depends on what the returned Completable does.
        final PasswordChange data = new PasswordChange(params.firstName, params.lastName);
        return service.updateContactData(data);
    }

    public static class ContactParams {
        private String firstName;
        private String lastName;
        public ContactParams(String first, String last) {
            firstName = first;
            lastName = last;
        }
    }
}
