/*
 * Passes the service's email verification Observable straight through. Nothing is cached or
 * transformed, and the parameter is ignored.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import app.profile.MaskedContactToken;

import app.repo.CacheManager;

public class SendEmailVerificationUseCase extends BaseUseCase<Observable<MaskedContactToken>, Void> {

    public SendEmailVerificationUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Observable<MaskedContactToken> sendVerificationEmail(Void params) {
        return service.sendUserEmailVerificationLink();
    }
}
