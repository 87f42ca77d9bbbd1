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
        // The cache is keyed by class only, so a cached dictionary is used only when it was
        // mapped with the same loadAboutDissetationOnly.
        val cachedDictionaries =
            cacheContext[GeneralDictionary::class.java]
                .takeIf { cachedForDissetationOnly == loadAboutDissetationOnly }
        return if (cachedDictionaries == null) {
            // Map the response and cache it before handing it on
            authorizationApiService.generalDictionaries.map { response: ProfileOptions ->
                val generalDictionary =
                    scheduleToDomain.map(response)
                // Saved inside map, so nothing is cached until a response arrives; a failed
                // request caches nothing.
                cacheContext.save(generalDictionary)
                cachedForDissetationOnly = loadAboutDissetationOnly
                generalDictionary
            }!!
        } else Observable.just(
            cachedDictionaries
        )
    }

    private companion object {
        // Kept with the shared cache rather than per repository, since each screen makes its own
        // repository over the same CacheManager.
        @Volatile
        var cachedForDissetationOnly: Boolean? = null
    }
}
