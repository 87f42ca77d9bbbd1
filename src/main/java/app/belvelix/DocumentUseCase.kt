/*
 * Resolves a document's text from the local Observation cache and nothing else. fetch emits the
 * value of a cached entry whose id equals the argument. When no entry matches or the value is
 * null, it emits an empty string, so callers cannot tell a missing document from an empty one.
 */
package app.belvelix

import app.model.Observation
import app.repo.CacheManager
import app.repo.EntityCache
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import app.articles.BaseUseCase

class DocumentUseCase(apiService: UserSessionApiService,cacheContext: CacheManager) :
        BaseUseCase<Observable<String>, String>(apiService,cacheContext) {

    private fun matchesDocument(documentId: String?, otherDocumentEntity: Observation): Boolean =
            otherDocumentEntity.id == documentId

    override fun fetch(args: String?): Observable<String> {
        val cache: EntityCache<Observation> = cacheManager.getCache(Observation::class.java)

        val entity = cache.find { matchesDocument(args, it) }

        if (entity != null && entity.value != null) {
            return Observable.just(entity.value)
        } else {
            return Observable.just("")
        }
    }

}
