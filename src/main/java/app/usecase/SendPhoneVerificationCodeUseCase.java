package app.usecase;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.b_2;
import io.reactivex.rxjava3.core.d_2;

import app.articles.BaseUseCase;

import app.repo.CacheManager;

import app.profile.MaskedContactToken;

import app.config.PhoneVerificationState;

public class SendPhoneVerificationCodeUseCase extends BaseUseCase<io.reactivex.rxjava3.core.b_2, Void> {

    /**
     * params is ignored. The returned token and masked contact are saved to the cache rather than
     * handed back to the caller.
     */
    public b_2 sendPhoneVerificationCode(Void params) {
        return service.sendUserPhoneVerificationCode()
                .flatMapCompletable(this::sendPhoneCode);
    }

    public SendPhoneVerificationCodeUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    private d_2 sendPhoneCode(MaskedContactToken maskedContactToken) throws Throwable {
        return b_2.n(() -> savePhoneVerification(maskedContactToken));
    }

    /**
     * Only the token and masked contact are kept. Each call saves a newly built state object.
     */
    private void savePhoneVerification(MaskedContactToken maskedContactToken) throws Throwable {
        PhoneVerificationState state = new PhoneVerificationState(maskedContactToken.getToken(), maskedContactToken.getMaskedContact());
        cacheManager.save(state);
    }
}
