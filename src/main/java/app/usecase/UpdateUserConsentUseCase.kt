/*
 * Sends an updated list of consent items to the session service, wrapped in ConsentPreferences,
 * and emits whatever preferences the service's Observable emits.
 */
package app.usecase

import app.articles.BaseUseCase
import app.consent.model.ConsentItem
import app.consent.model.ConsentPreferences
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class UpdateUserConsentUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<ConsentPreferences>, UpdateUserConsentUseCase.UpdateConsentArgs>(apiService, cacheContext) {

    private val service: UserSessionApiService = apiService

    fun updateConsent(args: UpdateConsentArgs): Observable<ConsentPreferences> =
        service.updateUserConsent(ConsentPreferences(args.consents));

    /**
     * Argument holder; a null list is passed straight into ConsentPreferences.
     */
    class UpdateConsentArgs (val consents: List<ConsentItem>?)
}
