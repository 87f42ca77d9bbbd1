/*
 * Verifies a phone by pairing the given pin with the phone number stored in the cached
 * PhoneVerificationState and sending that pair to the server. The number is read on subscription
 * and mapped into a KeyCodePair, and flatMapCompletable then hands the request to the API.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.PhoneVerificationState;
import app.profile.KeyCodePair;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

public class VerifyPhoneUseCase extends BaseUseCase<Completable, String> {

    public VerifyPhoneUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private String getCurrentPhoneNumber() throws Exception {
        final PhoneVerificationState phoneNumberState = cacheManager.get(PhoneVerificationState.class);
        // A missing state entry throws here. A null number also fails, because RxJava rejects null
        // values from fromCallable. Both reach the subscriber as errors.
        return phoneNumberState.getPhoneNumber();
    }

    private static KeyCodePair createVerifyRequest(String pin, String resolvedPhone) {
        return new KeyCodePair(resolvedPhone, pin);
    }

    private CompletableSource verifyPhoneNumber(final KeyCodePair requestDetails) throws Throwable {
        return apiService.verifyPhone(requestDetails);
    }

    public Completable execute(String param) {
        return Single.fromCallable(this::getCurrentPhoneNumber)
                .map((phone) -> createVerifyRequest(param, phone))
                .flatMapCompletable(requestDetails -> verifyPhoneNumber(requestDetails));
    }
}
