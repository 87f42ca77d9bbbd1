/*
 * Converts a PatientProfile2 into a ContactUpdate and sends it as an account update. Identity
 * fields go into a nested Address, which is built first; email, home phone and mobile go on the
 * ContactUpdate that wraps it.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.PatientProfile2;
import app.dto.Address;
import app.profile.ContactUpdate;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class UpdateAccountUseCase extends BaseUseCase<Completable, PatientProfile2> {
    public UpdateAccountUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private ContactUpdate toUpdateAccountRequest(PatientProfile2 profile) {
        // The Address must be built before the outer request, because the ContactUpdate builder
        // takes the finished Address object.
        Address address =
                Address.builder()
                        .setNhsNumber(profile.getNhsNumber())
                        .setFirstName(profile.getFirstName())
                        .setLastName(profile.getLastName())
                        .setAddress(profile.getAddress())
                        .setGender(profile.getGender())
                        .setDateOfBirth(profile.getDateOfBirth())
                        .setPostcode(profile.getPostcode())
                        .setTitle(profile.getTitle())
                        .build();

        return ContactUpdate.newBuilder()
                .setEmail(profile.getEmail())
                .setHomeTelephoneNumber(profile.getPhone())
                .setMobileNumber(profile.getMobile())
                .setAddress(address)
                .build();
    }

    public Completable execute(PatientProfile2 patientProfile) {
        // Mapping runs as soon as execute is called, so a null profile throws there instead of
        // reaching the subscriber.
        return apiService.updateAccount(toUpdateAccountRequest(patientProfile));
    }
}
