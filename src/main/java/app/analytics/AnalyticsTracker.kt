/*
 * Fetches a decrypted cached GUID using a keystore key, sets it as the analytics identity, and
 * then logs a home-page view event with the caller's parameters. trackPropertiesWithGuid runs the
 * fetch through RxSchedulers. It calls trackHomePageView only when the fetch succeeds; a failure
 * is dropped silently and no event is sent.
 */
package app.analytics

import app.authorization.DecryptCachedSecretUseCase
import app.repo.CacheManager
import app.security.KeyStoreKeyProvider
import analytics2.AnalyticsTracker as Analytics
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.rx.RxSchedulers
import java.util.HashMap
import javax.crypto.SecretKey

class AnalyticsTracker(
    private val userSessionApiService: UserSessionApiService,
    private val keyProvider: KeyStoreKeyProvider,
    cacheContext: CacheManager) {

    private val guidRepository = DecryptCachedSecretUseCase(userSessionApiService, cacheContext)
    private val disposables = CompositeDisposable()

    fun trackPropertiesWithGuid(properties: HashMap<EventParameter, String>) {
        disposables.add(
            guidRepository.execute(loadSecretKey())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        // The GUID is set before the view event is logged, so that event carries
                        // it.
                        Analytics.setIamGuid(it)
                        trackHomePageView(properties)
                    },
                    IgnoreErrorConsumer.IGNORE_ERROR))
    }

    /**
     * Any exception from the key provider becomes null, and that null is passed straight into
     * guidRepository.execute.
     */
    private fun loadSecretKey(): SecretKey? {
        return try {
            keyProvider.getOrCreateKey()
        } catch (all: Exception) {
            null
        }
    }

    fun trackHomePageView(properties: HashMap<EventParameter, String>) {
        Analytics.trackEventWithParams(
            EventCategory.HOME_PAGE,
            EventName.VIEW_SELECTED,
            properties)
    }
}
