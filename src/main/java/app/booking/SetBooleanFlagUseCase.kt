/*
 * Stores a nullable boolean as the cached BookingViewState's isHidden field, run lazily inside a
 * Completable.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.model4.BookingViewState as ScreenState

import app.repo.CacheManager

import io.reactivex.rxjava3.core.Completable

class SetBooleanFlagUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, SetBooleanFlagUseCase.FlagParam>(apiService, cacheContext) {

    override fun execute(param: FlagParam?): Completable {
        // The state is read and saved only when the Completable is subscribed, not when execute
        // returns.
        return Completable.fromCallable { setFlag(param) }
    }

    private fun setFlag(param: FlagParam?) {
        val state = cacheManager.get(ScreenState::class.java)
        // A null param or a null value both store false; FlagParam(true) stores true and
        // FlagParam(false) stores false.
        state.isHidden = if (param == null || param.value == null)
            false
        else
            param.value
        cacheManager.save(state)
    }

    class FlagParam(val value: Boolean?)
}
