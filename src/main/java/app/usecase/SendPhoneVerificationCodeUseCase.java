/*
 * Asks the service to send a phone verification code and saves the returned token and masked
 * contact in the cache as a PhoneVerificationState. The Completable ends only after the source
 * completes and each save has run.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import app.articles.BaseUseCase;

import app.repo.CacheManager;

import app.profile.MaskedContactToken;

import app.config.PhoneVerificationState;

public class SendPhoneVerificationCodeUseCase extends BaseUseCase<io.reactivex.rxjava3.core.Completable, Void> {

    public Completable sendPhoneVerificationCode(Void params) {
        return service.sendUserPhoneVerificationCode()
                .flatMapCompletable(this::sendPhoneCode);
    }

    public SendPhoneVerificationCodeUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    private CompletableSource sendPhoneCode(MaskedContactToken maskedContactToken) throws Throwable {
        return Completable.fromAction(() -> savePhoneVerification(maskedContactToken));
    }

    /**
     * A new state object is built from the token and masked contact and saved, with no merging
     * against any state already cached.
     */
    private void savePhoneVerification(MaskedContactToken maskedContactToken) throws Throwable {
        PhoneVerificationState state = new PhoneVerificationState(maskedContactToken.getToken(), maskedContactToken.getMaskedContact());
        cacheManager.save(state);
    }
}
