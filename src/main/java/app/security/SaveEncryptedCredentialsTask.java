/*
 * Encrypts a string with AES-GCM and stores the result and the cipher's IV under the fixed
 * password keys in the secure file-system cache, once the returned Completable is subscribed.
 * Unlike EncryptSecureDataTask, the caller does not choose the storage keys, and failures are not
 * caught.
 */
package app.security;

import app.booking2.ServiceLocator;

import android.security.keystore.KeyProperties;
import app.articles.BaseUseCase;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import app.cache.SingleValueCache;

public class SaveEncryptedCredentialsTask extends BaseUseCase<Completable, SaveEncryptedCredentialsTask.EncryptParams> {
    private void encrypt(EncryptParams encryptParams) throws Throwable {
        SingleValueCache cache = ServiceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);

        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_GCM + "/"
                + KeyProperties.ENCRYPTION_PADDING_NONE);
        // The cipher chooses the IV, which is why it is read back with getIV and stored beside the
        // ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, encryptParams.key);
        byte[] plaintext = cipher.doFinal(encryptParams.plaintext.getBytes());

        // Despite its name, the array holds doFinal's ciphertext. An exception before this point
        // leaves the stored values unchanged and ends the Completable with an error.
        cache.put(PreferenceKeys.ENCRYPTED_PASSWORD_KEY, plaintext);
        cache.put(PreferenceKeys.IV_PASSWORD_KEY, cipher.getIV());

    }
    public SaveEncryptedCredentialsTask(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }
    public Completable execute(EncryptParams input) {
        return Completable.fromAction(() -> encrypt(input));
    }
    public final static class EncryptParams{
        private final SecretKey key;
        private final String plaintext;
        public EncryptParams(SecretKey secretKey, String encryptionText) {
            this.key = secretKey;
            this.plaintext = encryptionText;
        }
    }
}
