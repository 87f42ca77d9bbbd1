/*
 * Wraps a cache read of BookingViewState in an Observable that reads when subscribed, so each
 * subscription sees the state saved at that moment rather than when execute ran.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Observable

class CachedRecordLoader(

    private val apiService:  com.rennevo.network.UserSessionApiService,private val cacheContext: CacheManager):
    BaseUseCase<Observable<BookingViewState>, Void>(apiService,cacheContext) {


    override fun execute(arg: Void?): Observable<BookingViewState> {
        return Observable.fromCallable { loadFromCache() }
    }

    private fun loadFromCache(): BookingViewState {
        return cacheContext.get(BookingViewState::class.java)
    }
}
