/*
 * Encrypts a string with AES-GCM and stores the ciphertext and the cipher's IV in the secure
 * file-system cache under caller-chosen keys, when the returned Completable is subscribed.
 * EncryptParams bundles the key, the text and both storage keys, and DecryptSecureDataTask reads
 * the same pair back.
 */
package app.security;

import app.booking2.ServiceLocator;

import android.security.keystore.KeyProperties;
import app.articles.BaseActionUseCase;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import io.reactivex.rxjava3.core.Completable;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import app.cache.SingleValueCache;

public class EncryptSecureDataTask extends BaseActionUseCase<Completable, EncryptSecureDataTask.EncryptParams> {
    private void encrypt(EncryptParams encryptParams) throws Throwable {
        SingleValueCache cache = ServiceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        try {
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_GCM + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE);
            // No IV is passed, so the cipher picks one. It must be stored through getIV, because
            // decryption cannot work without it.
            cipher.init(Cipher.ENCRYPT_MODE, encryptParams.key);
            byte[] plaintext = cipher.doFinal(encryptParams.plaintext.getBytes());

            // Despite its name, this array holds the ciphertext output of doFinal.
            cache.put(encryptParams.ciphertextStorageKey, plaintext);
            cache.put(encryptParams.ivStorageKey, cipher.getIV());

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the Completable completes even when nothing
            // was stored.
            e.printStackTrace();
        }
    }
    public EncryptSecureDataTask(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }
    public Completable execute(EncryptParams input) {
        return Completable.fromAction(() -> encrypt(input));
    }
    public static class EncryptParams {
        private SecretKey key;
        private String plaintext;
        private String ivStorageKey;
        private String ciphertextStorageKey;
        public EncryptParams(SecretKey secretKey, String ciphertextKey, String ivKey, String encryptionText) {
            this.key = secretKey;
            this.ciphertextStorageKey = ciphertextKey;
            this.ivStorageKey = ivKey;
            this.plaintext = encryptionText;
        }
    }
}
