package app.booking.mvp

import com.rennevo.network.UserSessionApiService
import app.repo.CacheManager

abstract class CardPresenter(apiService: UserSessionApiService,
                             cacheContext: CacheManager) :
    BasePresenter<BookingSummaryView>(apiService, cacheContext) {

    /**
     * The card token and default flag are required; clientSecret may be null.
     */
    abstract fun saveCard(cardToken: String, isDefault: Boolean, clientSecret: String?)
}
