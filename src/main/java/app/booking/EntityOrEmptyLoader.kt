/*
 * Reads the cached CategoryGroup lazily and turns any failure of that read into an
 * EmptyCategoryGroup, so subscribers receive one item rather than an error.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.CategoryGroup
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class EntityOrEmptyLoader(private val apiService: com.rennevo.network.UserSessionApiService,private val context: CacheManager) :
    BaseUseCase<Observable<CategoryGroup>, Void?>(apiService, context) {

    override fun execute(args: Void?): Observable<CategoryGroup> {
        // loadProvider runs when the result is subscribed, not when execute is called.
        return  Observable.fromCallable { loadProvider() }.onErrorReturn (ErrorToEmptyMapper)
    }

    private fun loadProvider(): CategoryGroup {
        return serviceLocator.get(CategoryGroup::class.java)
    }

    /**
     * Shared stateless mapper for onErrorReturn: it ignores the throwable and returns a new
     * EmptyCategoryGroup, after which the stream completes normally.
     */
    object ErrorToEmptyMapper : Function<Throwable, CategoryGroup> {
        override fun apply(e: Throwable): CategoryGroup {
            return emptyService(e)
        }

        private fun emptyService(e: Throwable): CategoryGroup {
            return CategoryGroup.EmptyCategoryGroup()
        }
    }
}
