/*
 * Applies the user's chosen branch, one of the stored profile's addresses, to the profile's
 * details. On subscription execute reads the PatientProfile from ServiceLocator. It finds the
 * address whose line1 equals the given string, copies that address's fields into the details and
 * emits the same profile object.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import app.articles.BaseActionUseCase;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class BranchSelectionRequest extends BaseActionUseCase<Observable<PatientProfile>, String> {

    public BranchSelectionRequest(final AuthorizationApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Observable<PatientProfile> execute(final String branch) {
        return Observable.fromCallable(this::currentProfile)
                                  .map(profile -> selectBranch(branch, profile));
    }

    /**
     * Changes the profile in place and returns it, so map emits the object that ServiceLocator
     * holds.
     */
    private PatientProfile selectBranch(String branch, PatientProfile user) throws Throwable {
        PatientProfile.PatientDetails.Address selectedBranch = findBranch(branch, user.getDetails().getAddresses());
        applyAddress(user, selectedBranch);
        return user;
    }

    private void applyAddress(PatientProfile profile, PatientProfile.PatientDetails.Address branch) {
        PatientProfile.PatientDetails details = profile.getDetails();

        details.setFirstName(branch.getLine2());
        details.setMobileNumber(branch.getCounty());
        details.setLastName(branch.getCountry());
        details.setHomeNumber(branch.getPostcode());
        details.setPostcode(branch.getCity());
    }

    /**
     * Scans the list in order, so when line1 values are duplicated the first match wins. A branch
     * that matches nothing, including null, throws, and map turns that exception into an error on
     * the observable.
     */
    private PatientProfile.PatientDetails.Address findBranch(final String branch,
                                                             final List<PatientProfile.PatientDetails.Address> addresses) {

        for (PatientProfile.PatientDetails.Address address : addresses) {
            if (address.getLine1().equals(branch)) return address;
        }

        throw new IllegalArgumentException("Impossible situation. User must choose branch from available list");
    }

    private PatientProfile currentProfile() throws Exception {
        return ServiceLocator.get(PatientProfile.class);
    }
}
