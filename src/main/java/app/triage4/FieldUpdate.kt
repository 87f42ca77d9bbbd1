/*
 * Copies edited field values and choices into one page of the cached triage form and can rebuild
 * that page's met conditions from the selected choices. NextOpenIndex later reads these conditions
 * to decide which pages open.
 */
package app.triage4

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import triage.TriageFormEntity

class FieldUpdate(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Completable, FieldUpdate.Args>(apiService, cacheContext) {

  class Args(
    val index: Int,
    val fields: HashMap<Any, TriageFormEntity.Field>,
    val shouldAddOptions: Boolean
  )

  fun updateFields(args: Args): Completable = Completable.fromAction { applyFieldUpdates(args) }

  private fun applyFieldUpdates(args: Args) {
    val page = cacheContext[TriageFormEntity::class.java].pages[args.index]
    // Conditions are always cleared, even when shouldAddOptions is false, so the page ends with no
    // met conditions in that case.
    page.conditionsMet.clear()
    for ((key, value) in args.fields) {
      // Keys not present on the page are skipped silently by the safe calls.
      page.fields[key]?.value = value.value
      page.fields[key]?.selectedChoices = value.selectedChoices

      if (!args.shouldAddOptions) continue
      // Each selected choice becomes one condition; key "q1" with choices [0, 2] adds
      // Condition("q1", 0) and Condition("q1", 2).
      for (index in value.selectedChoices) {
        page.conditionsMet.add(
          TriageFormEntity.Condition(
            key?.toString(),
            index
          )
        )
      }
    }
  }
}
