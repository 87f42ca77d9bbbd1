package app.usecase

import app.articles.BaseUseCase
import app.config.UserAccount
import app.consent.model.AccountDates
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.q_2

class GetAccountUsageUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<q_2<AccountDates>, Void>(apiService, cacheContext) {

    fun getAccountUsage(nothing: Void?): q_2<AccountDates> {
        return cacheContext.get(UserAccount::class.java).let {
            // Only group-booking accounts call the server. A missing account, appointment or flag
            // yields EmptyAccountDates.
            return if (it?.appointment?.isGroupBooking == true)
                (apiService as UserSessionApiService).getAccountUsage()
            else
                q_2.just(AccountDates.EmptyAccountDates());
        }
    }
}
