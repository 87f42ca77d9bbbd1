/*
 * Loads immunisation references for a date period and serves them from an in-memory cache when it
 * can. fetch calls the API when the cache is empty or when DateRange.isOpenRange reports the
 * period as open, and otherwise emits a copy of everything cached. An API response first passes
 * through BelvelixFilter, which drops items with an empty observationId, then through
 * BelvelixMapper, which converts the rest to AttachmentRef. The mapped list then replaces the
 * cache contents.
 */
package app.belvelix

import app.dates.DateRange
import app.dates.DateRange.DatePeriod
import app.mapper3.DateMapper
import app.mapper3.ReferenceMapper
import app.model.AttachmentRef
import app.repo.CacheManager
import app.repo.EntityCache
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import healthrecord.BelvelixRecord
import healthrecord.Observation
import app.articles.BaseUseCase
import app.articles.StringUtils

class ImmunisationsUseCase(service: UserSessionApiService?, cacheContext: CacheManager?) :
    BaseUseCase<Observable<List<AttachmentRef>>, DatePeriod>(service, cacheContext) {

    private val converter = DateMapper()
    private val cache: EntityCache<AttachmentRef> = cacheManager.getCache(AttachmentRef::class.java)

    override fun fetch(args: DatePeriod): Observable<List<AttachmentRef>> {
        return if (cache.isEmpty() || DateRange.isOpenRange(args)) {
            fetchFromApi(args)
        } else {
            // Copying into a new list keeps later cache changes out of the emitted value; the
            // cached entries are returned whatever dates were requested.
            Observable.fromCallable { ArrayList<AttachmentRef>(cache.getAll()) }
        }
    }

    private fun fetchFromApi(args: DatePeriod): Observable<List<AttachmentRef>> {
        val startDate = converter.format(args.startDate)
        val endDate = converter.format(args.endDate)

        return (service as UserSessionApiService).getImmunizations(startDate, endDate)
            .map(BelvelixFilter)
            .map(BelvelixMapper)
            .map {
                // Clearing before adding makes the cache hold exactly the latest response rather
                // than a merge with older results.
                cache.clear(false)
                cache.addAll(it)
                it
            }
    }

    object BelvelixFilter : io.reactivex.rxjava3.functions.Function<BelvelixRecord, List<Observation>> {

        override fun apply(response: BelvelixRecord) = filterEligible(response)

        private fun filterEligible(response: BelvelixRecord): List<Observation> {
                return response.immunisations.items.filter {  StringUtils.isNotEmpty(it.observationId) }
        }
    }

    object BelvelixMapper : io.reactivex.rxjava3.functions.Function<List<Observation>, List<AttachmentRef>> {

        override fun apply(immunisations: List<Observation>) = toEntities(immunisations)

        private fun toEntities(immunisations: List<Observation>) =
            ReferenceMapper().mapAll(immunisations)
    }

}
