/*
 * Supplies the current RemoteConfig from the data store as a one-item Observable, or a built-in
 * default when the store holds none.
 */
package app.settings2

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.config2.RemoteConfig
import data.store.PatientDataStore
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Callable

class DefaultSettingsUseCase constructor(
    useCasesWrapper: UseCasesWrapper,
    globalSettingsAndRegexRepo: PatientDataStore
) : BaseUseCase<Observable<RemoteConfig>, Void?>(
    useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext
) {
    private val useCases: UseCasesWrapper = useCasesWrapper
    private val settingsRepo: PatientDataStore = globalSettingsAndRegexRepo

    /**
     * These constants feed only the default RemoteConfig built in execute.
     */
    private val selfReferralUrl: String = "https://health-library.example/treatment-medication/self-referral"
    private val supportUrl: String = "https://support.example/"
    private val videoUrl: String = "https://video.example/"
    private val supportProxyUrl: String = "https://support.example/proxy"
    private val pelteNorUrl: String = "https://health-library.example/clinical-research"
    private val medicationManagerUrl: String =
        "https://support.example/repeat-medication/medication-manager"
    private val searchUrl: String = "https://health-library.example/search.asp"
    private val appVersion: String = "7.0"

    // Falls back to built-in defaults when no settings are stored yet
    override fun execute(v: Void?): Observable<RemoteConfig> {
        // fromCallable runs the store lookup at subscription, so each subscription sees what the
        // store holds at that moment.
        return Observable.fromCallable<RemoteConfig>(Callable {
            var settings = settingsRepo.getCurrent()
            if (settings == null) {
                // The default is built fresh on each call and is not written back to the store
                // here, so every call keeps falling back until the store has settings. The
                // arguments are positional, and their meaning is set by RemoteConfig.
                settings = RemoteConfig(
                    true,
                    300,
                    supportUrl,
                    videoUrl,
                    true,
                    "",
                    "",
                    "",
                    "",
                    true,
                    true,
                    false,
                    true,
                    appVersion,
                    supportProxyUrl,
                    medicationManagerUrl,
                    pelteNorUrl,
                    false,
                    searchUrl,
                    selfReferralUrl,
                    false
                )
            }

            settings
        })
    }
}
