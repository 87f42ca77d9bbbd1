/*
 * Links an account through a chain of authorization and session calls and reports progress through
 * LiveData. linkIamAccount runs three calls one after another, merges in two more, and places the
 * decrypt step's output first. Every value that reaches the subscriber identifies the customer
 * with it and posts true, and any error ends the chain with its message. loadDisplayName and
 * startPolling are separate from the link and only update displayName and loadingState.
 */
package app.appointments

import androidx.lifecycle.MutableLiveData
import app.authorization.DecryptCachedSecretUseCase
import app.authorization.EncryptStoredCredential
import app.authorization.UserInfoUseCase
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import app.rx.RxSchedulers
import app.security.ClearLegacySecureDataTask
import app.security.ClearSecureDataTask
import app.security.KeyStoreKeyProvider
import app.settings2.CommunicationPreferencesUseCase
import app.util.Notifications
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKey
import registration.ClearAuthorizationCacheUseCase

class IamLinkViewModel(
    apiService: AuthorizationApiService,
    userSessionApiService: UserSessionApiService,
    private val keyProvider: KeyStoreKeyProvider,
    cacheContext: CacheManager
) : BaseViewModel2() {

    private val userSessionUseCase =
        CommunicationPreferencesUseCase(userSessionApiService, cacheContext)
    private val authRepository = ClearLegacySecureDataTask(apiService, cacheContext)
    private val sessionUseCase =
        DecryptCachedSecretUseCase(userSessionApiService, cacheContext)
    private val ssoUseCase = EncryptStoredCredential(userSessionApiService, cacheContext)
    private val mergeUseCase = UserInfoUseCase(userSessionApiService, cacheContext)
    private val iamUseCase = ClearSecureDataTask(apiService, cacheContext)

    private val consentUseCase = ClearAuthorizationCacheUseCase(apiService, cacheContext)

    val loadingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Resource<Boolean>>()

    var displayName: String = ""

    fun linkIamAccount() {
        // loadSecretKey runs twice here, while the chain is being built rather than when it is
        // subscribed, and either call may pass null if the key can't be obtained.
        disposables.add(
            authRepository.execute(null).andThen(iamUseCase.execute(null))
                .andThen(consentUseCase.execute(null)).mergeWith(ssoUseCase.execute(loadSecretKey()))
                .startWith(sessionUseCase.execute(loadSecretKey()))
                .mergeWith(mergeUseCase.execute(null)).compose(RxSchedulers.applySchedulers()).subscribe(
                    {
                        Notifications.identifyCustomer("", it)
                        postValue(resultState, true)
                    },
                    { postError(resultState, it?.message) })
        )
    }

    fun loadDisplayName() {
        disposables.add(
            userSessionUseCase.execute(null).compose(RxSchedulers.applySchedulers()).subscribe({
                val location = it.appointment?.location
                // With no appointment location the name becomes empty; a failed fetch leaves the
                // previous value, because ErrorIgnorer drops the error.
                displayName = location?.addressLine ?: ""
            }, ErrorIgnorer)
        )
    }

    fun startPolling() {
        // Sets loadingState to true every five seconds until the disposables are cleared; nothing
        // here sets it back to false.
        disposables.add(
            Observable.interval(5000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers()).subscribe({
                    loadingState.postValue(true)
                })
        )
    }

    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}
    }

    private fun loadSecretKey(): SecretKey? {
        var key: SecretKey? = null
        // Any exception from the key provider is swallowed, and null is returned.
        try {
            key = keyProvider.getOrCreateKey()
        } catch (e: Exception) {
        }
        return key
    }
}
