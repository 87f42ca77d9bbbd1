/*
 * Returns account usage dates only when the cached account's appointment is a group booking;
 * otherwise it emits an empty AccountDates without calling the service.
 */
package app.usecase

import app.articles.BaseUseCase
import app.config.UserAccount
import app.consent.model.AccountDates
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class GetAccountUsageUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<AccountDates>, Void>(apiService, cacheContext) {

    fun getAccountUsage(nothing: Void?): Observable<AccountDates> {
        return cacheContext.get(UserAccount::class.java).let {
            // A missing account or appointment counts as not a group booking.
            return if (it?.appointment?.isGroupBooking == true)
                (apiService as UserSessionApiService).getAccountUsage()
            else
                Observable.just(AccountDates.EmptyAccountDates());
        }
    }
}
