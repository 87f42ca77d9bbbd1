/*
 * Returns the session API's updateMfaGraceInfo Completable directly; the parameter of
 * buildMfaGraceInfoUpdate is ignored.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.repo.CacheManager

import io.reactivex.rxjava3.core.Completable

class UpdateMfaGraceInfoUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, Void>(apiService, cacheContext) {

    fun buildMfaGraceInfoUpdate(u: Void?): Completable {
        return apiService.updateMfaGraceInfo()
    }
}
