/*
 * Loads account settings from the session service, maps them with PatientMapper and stores the
 * result as the appointment of the cached UserAccount, emitting that account.
 */
package app.usecase

import app.articles.BaseUseCase
import app.config.UserAccount
import app.mapper3.PatientMapper
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class GetAccountSettingsUseCase(service: UserSessionApiService?, cacheContext: CacheManager?) : BaseUseCase<Observable<UserAccount>, Void>(service, cacheContext) {
    private val settingsMapper = PatientMapper();

    fun getAccountSettings(nothing: Void?): Observable<UserAccount> {
        // apiService from the base class is cast, so it must be a UserSessionApiService.
        return (apiService as UserSessionApiService).getAccountSettings()
            .map(settingsMapper::map)
            .map {
                // The cached UserAccount is updated in place and emitted itself rather than the
                // mapped settings.
                cacheContext.get(UserAccount::class.java).also { account ->
                    account.appointment = it
                }
            }
    }
}
