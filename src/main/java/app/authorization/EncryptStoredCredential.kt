/*
 * Encrypts the cached account's pendingEmail with a caller-supplied AES key in GCM mode. It writes
 * the ciphertext and IV into the secure file-system single-value cache, where LoginUseCase reads
 * them back to compare against a later sign-in.
 */
package app.authorization

import app.articles.BaseUseCase
import app.config.UserAccount
import app.repo.CacheManager
import app.repo.CacheManager.StorageType
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import javax.crypto.Cipher
import javax.crypto.SecretKey

class EncryptStoredCredential(
    userSessionApiService: UserSessionApiService,
    cacheContext: CacheManager
): BaseUseCase<Completable, SecretKey>(userSessionApiService,
    cacheContext
) {
    /**
     * The cipher is kept across calls. Each call re-inits it in encrypt mode without parameters,
     * so GCM picks a new IV for every encryption.
     */
    private val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
    override fun fetchSession(key: SecretKey): Completable {
        return Completable.fromAction {
            // Nothing is written when no UserAccount is cached or pendingEmail is null or empty;
            // the Completable still completes.
            cacheContext.get(UserAccount::class.java)?.let { user ->
                user.pendingEmail?.takeIf { it.isNotEmpty() }?.let {
                    val cache = cacheContext.getSingleValueCache(StorageType.FILE_SYSTEM_SECURE)
                    cipher.init(Cipher.ENCRYPT_MODE, key)
                    val cipherText: ByteArray = cipher.doFinal(it.toByteArray(Charsets.UTF_8))

                    cache.put(PreferenceKeys.ENCRYPTED_IAM_KEY, cipherText)
                    // The IV is read after doFinal and stored beside the ciphertext because
                    // decryption cannot rebuild its GCMParameterSpec without it.
                    cache.put(PreferenceKeys.IAM_SSO_KEY, cipher.iv)
                }

            }

        }

    }
}
