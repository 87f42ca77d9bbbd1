/*
 * Emits the loadState of the cached BookingViewState as a single item.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.model4.ToggleLabel
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Observable

class StatusReader(apiService: com.rennevo.network.UserSessionApiService,cacheContext: CacheManager):
    BaseUseCase<Observable<ToggleLabel>, Void>(apiService,cacheContext) {

    override fun execute(arg: Void?): Observable<ToggleLabel> {
        // The cache is read eagerly inside execute, so later changes to the state are not seen by
        // subscribers.
        return Observable.   just(loadLoadingStatus())
    }

    private fun loadLoadingStatus(): ToggleLabel {
        return serviceLocator.get(BookingViewState::class.java).loadState
    }
}
