/*
 * Copies a string pair into the cached BookingFormState, first into postcode and second into
 * address, and saves it when the returned Completable is subscribed.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

class TextPairSaver(apiService: com.rennevo.network.UserSessionApiService,cacheContext: CacheManager):
    BaseUseCase<Completable, TextPairSaver.TextPairArgs?>(apiService,cacheContext) {

    class TextPairArgs(val first: String?, val second: String?)

    override fun execute(args: TextPairArgs?): Completable {
        return Completable.fromAction{ saveTextPair(args) }
    }

    private fun saveTextPair(args: TextPairArgs?) {
        val viewState =   serviceLocator.get(BookingFormState::class.java)
        // Null args set both fields to null rather than leaving them unchanged.
        viewState.postcode = args?.first
        viewState.address = args?.second
        serviceLocator.save(viewState)
    }

}
