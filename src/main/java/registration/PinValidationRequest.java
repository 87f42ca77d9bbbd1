/*
 * Sends account details for PIN validation. Only after that network Completable completes does it
 * build a new ROSU PatientProfile from the same details and put it into ServiceLocator. If the
 * call errors, doOnComplete does not run and nothing is stored. The profile is built new each
 * time, so no values carry over from any earlier stored profile.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import account.linkage.ServiceType;

import app.articles.BaseUseCase;

import app.repo.CacheManager;

import app.usecase.AccountDetailsUpdater;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class PinValidationRequest extends
        BaseUseCase<Completable, AccountDetailsUpdater.AccountDetails> implements AccountDetailsUpdater {

    public PinValidationRequest(final UserSessionApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
    }

    @Override
    public Completable updateDetails(final AccountDetailsUpdater.AccountDetails accountDetails) {
        return service.pinValidation(toContactDetails(accountDetails))
                                                         .doOnComplete(() -> storeProfile(accountDetails));
    }

    private void storeProfile(final AccountDetailsUpdater.AccountDetails accountDetails) throws Throwable {
        buildProfile(accountDetails);
    }

    /**
     * Four account values go into the contact fields of the details. The service type is set to
     * ROSU before the put, so the stored profile already carries that type along with the data.
     */
    private void buildProfile(final AccountDetailsUpdater.AccountDetails accountDetails) {
        PatientProfile profile = new PatientProfile();
        profile.getAppointment().setServiceType(ServiceType.ROSU);

        PatientProfile.PatientDetails details = profile.getDetails();
        details.setWorkNumber(accountDetails.getName());
        details.setEmailAddress(accountDetails.getPhone());
        details.setHomeNumber(accountDetails.getEmail());
        details.setContactNumber(accountDetails.getAddress());

        ServiceLocator.put(profile);
    }
}
