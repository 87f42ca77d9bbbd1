/*
 * Searches the cached triage topics for ones whose name or description contains the given text,
 * ignoring case.
 */
package app.triage4

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import triage.TriageTopicEntity

class TriageTopicSearch(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Observable<List<TriageTopicEntity>>, String>(apiService, cacheContext) {

  private val entityCache = cacheContext.getCache(TriageTopicEntity::class.java)

  fun search(text: String?): Observable<List<TriageTopicEntity>> {
    // fromCallable runs the search on subscription, against the cache contents at that time.
    return Observable.fromCallable { filterTopics(text) }
  }

  private fun filterTopics(text: String?) = ArrayList(entityCache.findAll {
    matchesText(text, it)
  })

  private fun matchesText(
    text: String?,
    entity: TriageTopicEntity
  ): Boolean {
    // A null text becomes an empty string, which every topic with a non-null name or description
    // matches.
    val lowerText = text?.lowercase(Locale.getDefault()) ?: ""
    // Both sides are lowercased with the default locale, so "Rash" matches the name "skin rash";
    // the name is checked before the description.
    entity.name?.lowercase(Locale.getDefault())?.let {
      if (it.contains(lowerText!!)) return true
    }

    entity.description?.lowercase(Locale.getDefault())?.let {
      if (it.contains(lowerText!!)) return true
    }
    // Topics whose name and description are both null never match.
    return false
  }
}
