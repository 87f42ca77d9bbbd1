/*
 * Sends the cached triage form to the server, then removes it from the cache.
 */
package app.triage4

import app.articles.BaseUseCase
import app.mapper3.FormConverter
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import triage.TriageFormEntity

class SubmitTriageForm(
  val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Completable, Void>(apiService, cacheContext) {

  fun submitForm(params: Void?): Completable {
    return apiService
        .run {
          // defer reads the cache at subscription time, so the form sent is the one as it stands
          // then.
          Single.defer { loadForm() }
              .flatMapCompletable {
                submitTriage(it)
              }
              .doOnComplete(::clearForm)
        }
  }

  private fun submitTriage(it: TriageFormEntity) =
    apiService.submitTriageForm(it.topicId, it.id ?: 0, FormConverter().convert(it))

  private fun loadForm() = Single.just(cacheContext[TriageFormEntity::class.java])

  private fun clearForm() = (cacheContext.clearCache(TriageFormEntity::class.java))
}
