/*
 * Recovers a secret string that is kept encrypted in the secure file-system cache, using a
 * SecretKey supplied by the caller. buildUseCase reads the stored IV and ciphertext, passes them
 * to decryptValue for AES-GCM decryption, and wraps the result in an Observable.
 */
package app.authorization

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import kotlin.text.Charsets
import io.reactivex.rxjava3.core.Observable
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class DecryptCachedSecretUseCase(userSessionApiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Observable<String>, SecretKey>(
        userSessionApiService,
        cacheContext
    ) {

    /**
     * Returns null both when no IV is stored and when decryption throws, such as on a wrong key or
     * altered ciphertext, so the two cases look the same to callers.
     */
    private fun decryptValue(key: SecretKey?, iv: ByteArray?, cipherText: ByteArray?): String? {
        try {
            iv?.let {
                val spec = GCMParameterSpec(128, iv)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, key, spec)
                return cipher.doFinal(cipherText).toString(Charsets.UTF_8)
            }
        } catch (e: Exception) {
            // decryption failed, no value is returned
        }
        return null
    }

    /**
     * The cache is read when the Observable is built, not on subscription. A failed decryption is
     * emitted as an empty string rather than as an error.
     */
    override fun buildUseCase(key: SecretKey?): Observable<String> {
        cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
            .apply {
                val iv = get(PreferenceKeys.IAM_SSO_KEY, ByteArray::class.java)
                val cipher = get(PreferenceKeys.ENCRYPTED_IAM_KEY, ByteArray::class.java)
                val decrypted = decryptValue(key, iv, cipher)
                return Observable.just(decrypted ?: "")
            }
    }
}
