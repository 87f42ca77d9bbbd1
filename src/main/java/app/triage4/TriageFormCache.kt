/*
 * Emits the triage form held in the cache, which TriageFormLoader fills.
 */
package app.triage4

import app.articles.BaseUseCase
import app.common.UnitResult
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import triage.TriageFormEntity

class TriageFormCache(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Observable<TriageFormEntity>, UnitResult>(apiService, cacheContext) {

  /**
   * defer reads the cache again on each subscription, so later subscribers see edits from
   * FieldUpdate or DeleteFormItem.
   */
  fun loadTriageForm(params: UnitResult?) = Observable.defer(::wrapCache)

  private fun wrapCache() = Observable.just(cacheContext[TriageFormEntity::class.java])
}
