/*
 * Emits the cached AuthStateHolder as a one-item Observable, and falls back to a holder built with
 * null when the stream signals an error.
 */
package app.authorization

import app.articles.BaseUseCase
import app.config.AuthStateHolder
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class UserSessionLoader(
    userSessionApiService: UserSessionApiService,
    cacheContext: CacheManager
): BaseUseCase<Observable<AuthStateHolder>, Void?>(userSessionApiService, cacheContext) {
    override fun fetchSession(args: Void?): Observable<AuthStateHolder> {
        // just receives a value that has already been read, so the cache lookup happens when
        // fetchSession is called. An exception from that read is thrown to the caller rather than
        // reaching onErrorReturn.
        return Observable
            .just(cacheContext.get(AuthStateHolder::class.java))
            .onErrorReturn(ErrorFallback)

    }

    private object ErrorFallback : Function<Throwable, AuthStateHolder> {
        override fun apply(error: Throwable): AuthStateHolder {
            return mapError(error)
        }

        /**
         * Every throwable maps to the same empty holder; the error itself is not inspected.
         */
        fun mapError(error: Throwable): AuthStateHolder {
            return AuthStateHolder(null)
        }
    }
}
