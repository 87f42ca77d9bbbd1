/*
 * Sets the cached triage form's current page index, wrapped in a Completable so the cache write
 * happens only when a subscriber subscribes.
 */
package app.triage4

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import triage.TriageFormEntity

class DeleteFormItem(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Completable, Int>(apiService, cacheContext) {

  fun deleteItem(index: Int) = Completable.fromAction { removeItem(index) }

  private fun removeItem(index: Int) {
    val form = cacheContext[TriageFormEntity::class.java]
    // The form is looked up in the shared cache, so TriageFormCache readers see the new index.
    form.currentPageIndex = index
  }
}
