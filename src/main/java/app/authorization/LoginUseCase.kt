/*
 * Signs the user in through the session API and maps the response to a SessionConfig result. On a
 * successful status, it first copies response values into the cached UserAccount. It then decrypts
 * the credential that EncryptStoredCredential stored and turns biometric login off when that
 * credential differs from the new end-user id. Decryption needs the same SecretKey that encrypted
 * the credential; a mismatch throws and is swallowed, leaving the flag untouched.
 */
package app.authorization

import app.articles.BaseUseCase
import app.config.SessionConfig as LoginResult
import app.config.UserAccount
import app.mapper3.AppointmentMapper3
import app.profile.SignInResponse
import app.repo.CacheManager
import app.repo.CacheManager.StorageType
import app.repo.PreferenceKeys
import app.request.LoginMethodRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class LoginUseCase(
    userSessionApiService: UserSessionApiService,
    cacheContext: CacheManager
): BaseUseCase<Observable<LoginResult>, LoginUseCase.LoginArgs>(userSessionApiService, cacheContext) {
    fun login(args: LoginArgs): Observable<LoginResult> = fetchSession(args)

    override fun fetchSession(args: LoginArgs): Observable<LoginResult> {
        return (apiService as UserSessionApiService)
            .postSignIn(LoginMethodRequest(args.method.value))
            .map {
                // Only status 0 saves the session; any other status skips saving but is still
                // mapped and emitted.
                if (it.status == LoginStatus.SUCCESS.status)
                    saveSession(it, args.method.value, key = args.key)

                mapper.map(it)
            }


    }

    /**
     * Reuses the cached account or starts a new one. The response values land in account fields
     * exactly as assigned below, not by matching names, and readers of the account depend on this
     * mapping.
     */
    private fun saveSession(response: SignInResponse, loginMethod: Int, key: SecretKey?) {
        (cacheContext.get(UserAccount::class.java) ?: UserAccount()).let { account ->
            account.surname = response.previousSignInDateTime
            account.pendingEmail = response.endUserId
            account.forename = response.sessionId
            account.isEmailVerified = response.isFirstTimeLogin
            account.alternativeEmail = response.emailVerifyExpiration
            account.isProxyAccess = response.isEmailVerified
            // True only for method value 2 (FINGER_PRINT); PASSWORD and FACE_ID both store false.
            account.isConsented = (loginMethod == LoginMethod.FINGER_PRINT.value)
            account.verificationCode = response.clinicalSystemType
            cacheContext.save(account)
            // Runs after the account is saved. A null endUserId becomes an empty string, which
            // never equals a stored credential, because EncryptStoredCredential skips empty
            // emails; biometric login is then disabled.
            clearIfChanged(response.endUserId ?: "", key)
        }

    }


    private val mapper = AppointmentMapper3()

    /**
     * key may be null, in which case Cipher.init throws inside clearIfChanged and the comparison
     * is skipped.
     */
    class LoginArgs(val method: LoginMethod, val key: SecretKey?)

    enum class LoginMethod(val value: Int) {
        PASSWORD(1),
        FINGER_PRINT(2),
        FACE_ID(3)
    }

    enum class LoginStatus(val status: Int) {
        SUCCESS(0)
    }

    /**
     * Returns null when no IV is stored. The 128 is the GCM tag length in bits, and doFinal throws
     * if the tag check fails for the given key and data.
     */
    private fun decryptCredential(key: SecretKey?, iv: ByteArray?, cipherText: ByteArray?): String? {
        return iv?.let { ivNotNull ->
            val spec = GCMParameterSpec(128, ivNotNull)
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            val result: ByteArray = cipher.doFinal(cipherText)
            return String(result, Charsets.UTF_8)
        }

    }

    // Turns biometric login off when the stored credential no longer matches the signed-in user.
    private fun clearIfChanged(newEmail: String, key: SecretKey?) {
        // Any exception from reading or decrypting is printed and ignored, so the sign-in result
        // is still emitted.
        try {
            val cache = cacheContext.getSingleValueCache(StorageType.FILE_SYSTEM_SECURE)
            val storedValue: ByteArray? = cache.getValue(
                PreferenceKeys.IAM_SSO_KEY, ByteArray::class.java
            )
            val encryptedStoredValue: ByteArray? = cache.getValue(
                PreferenceKeys.ENCRYPTED_IAM_KEY, ByteArray::class.java
            )
            // Example: the stored credential decrypts to user A and the response carries user B,
            // so the flag is set to false. When they match, or nothing decrypts, the flag stays as
            // it was.
            decryptCredential(key, storedValue, encryptedStoredValue)?.let { decryptedValue ->
                if (decryptedValue != newEmail) {
                    cache.put(PreferenceKeys.BIOMETRIC_LOGIN_ENABLED_KEY, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
