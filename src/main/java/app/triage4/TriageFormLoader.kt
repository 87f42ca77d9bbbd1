/*
 * Fetches a triage form for a form id and topic id, maps it through ResourceMapper and saves each
 * mapped form to the cache. TriageFormCache, FieldUpdate, NextOpenIndex and SubmitTriageForm all
 * read the form from there.
 */
package app.triage4

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import triage.TriageFormEntity

class TriageFormLoader(
  private val apiService: UserSessionApiService,
  val cacheContext: CacheManager
) :
  BaseUseCase<Observable<TriageFormEntity>, TriageFormLoader.Args>(apiService, cacheContext) {

  fun loadTriageForm(argument: Args) =
    apiService.getTriageFormResource(argument.formId, argument.topicId)
      .map(ResourceMapper(argument))
      .doOnNext(cacheContext::save)

  class Args(val formId: Int, val topicName: String, val topicId: Int)
}
