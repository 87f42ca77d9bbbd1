/*
 * Writes account details into the cached PatientProfile and saves it back, creating a new profile
 * when none is cached. No server call is made.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.PatientProfile;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class UpdateContactDetailsUseCase2 extends BaseUseCase<Completable, AccountDetailsUpdater.AccountDetails> implements AccountDetailsUpdater  {
    public UpdateContactDetailsUseCase2(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private void applyContactDetails(AccountDetails accountDetails) {
        PatientProfile profile = cacheManager.get(PatientProfile.class);
        // With an empty cache, a fresh profile is used, so the first call creates the entry
        // instead of failing.
        if (profile == null) {
            profile = new PatientProfile();
        }

        profile.setFirstName(accountDetails.getEmail());
        profile.setLastName(accountDetails.getAddress());
        profile.setPostcode(accountDetails.getName());
        profile.setAddressLine(accountDetails.getPhone());
        cacheManager.save(profile);
    }

    private void saveContactDetails(AccountDetails accountDetails) throws Throwable {
        applyContactDetails(accountDetails);
    }

    @Override
    public Completable updateDetails(final AccountDetails accountDetails) {
        // The cache write is deferred until subscription, so calling updateDetails alone changes
        // nothing.
        return Completable.fromAction(() -> saveContactDetails(accountDetails));
    }
}
