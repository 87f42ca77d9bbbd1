/*
 * Finds the next page of the cached triage form to show after a given page, and marks each page it
 * passes as skipped or not. Met conditions come from the earlier, non-skipped pages, so results
 * depend on FieldUpdate having filled them and on earlier calls having set the skip flags.
 */
package app.triage4

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import triage.TriageFormEntity

class NextOpenIndex(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) : BaseUseCase<Observable<Int>, Int>(apiService, cacheContext) {

  fun findNextIndex(index: Int) = Observable.fromCallable {
    findNextOpenIndex(index)
  }

  private fun findNextOpenIndex(index: Int): Int {
    val form = cacheContext[TriageFormEntity::class.java]
    // On the last page, or past it, there is no next page and -1 is returned.
    if (index >= form.pages.size - 1) return -1

    // Answers given on the pages up to index that were not skipped are the met conditions.
    val fieldIds = form.pages.take(index + 1).filterNot { it.isPageSkipped }.flatMapTo(HashSet<TriageFormEntity.Condition>()) { it.conditionsMet }
    // Example: with index 1, page 2 needing both A and B where only A is met gets skipped; page 3
    // with no conditions then returns 3.
    loop@ for (nextIndex in (index + 1) until form.pages.size) {
      val page = form.pages[nextIndex]
      // A page without conditions always opens, and its skip flag is left unchanged.
      if (page.conditions.isEmpty()) {
        return nextIndex
      }

      // "OR" pages open when any condition is met, all other pages need every condition
      if (page.operator == "OR") {
        for (condition in page.conditions) {
          if (fieldIds.contains(condition)) {
            page.isPageSkipped = false
            return nextIndex
          }
        }
        page.isPageSkipped = true
        continue
      }

      for (condition in page.conditions) {
        if (!fieldIds.contains(condition)) {
          page.isPageSkipped = true
          continue@loop
        }
      }

      page.isPageSkipped = false
      return nextIndex
    }
    // Reached when every later page was skipped.
    return -1
  }
}
