package app.dictionary

import app.articles.BaseActionUseCase
import app.config2.ProfileConfig as GeneralDictionary
import app.mapper3.ScheduleMapper2
import app.repo.CacheManager
import app.settings.ProfileOptions
import com.rennevo.network.AuthorizationApiService
import io.reactivex.rxjava3.core.Observable

class GeneralDictionaryRepository(
    private val authorizationApiService: AuthorizationApiService,
    val cacheContext: CacheManager
) : BaseActionUseCase<Observable<GeneralDictionary>, Boolean>(
    authorizationApiService,
    cacheContext
) {
    override fun loadGeneralDictionaries(loadAboutDissetationOnly: Boolean): Observable<GeneralDictionary> {
        val scheduleToDomain = ScheduleMapper2(loadAboutDissetationOnly)
        // The cache is keyed by class only, so a cached dictionary is returned whatever
        // loadAboutDissetationOnly was.
        val cachedDictionaries =
            cacheContext[GeneralDictionary::class.java]
        return if (cachedDictionaries == null) {
            // Map the response and cache it before handing it on
            authorizationApiService.generalDictionaries.map { response: ProfileOptions ->
                val generalDictionary =
                    scheduleToDomain.map(response)
                // Saved inside map, so nothing is cached until a response arrives; a failed
                // request caches nothing.
                cacheContext.save(generalDictionary)
                generalDictionary
            }!!
        } else Observable.just(
            cachedDictionaries
        )
    }
}
