/*
 * Reads a ciphertext and its IV from the secure file-system cache under caller-chosen keys and
 * decrypts them with AES-GCM into a String. DecryptParams carries the key and both storage keys.
 * execute wraps the work in a Single so it runs on subscription. It reverses EncryptSecureDataTask
 * when given the same key and storage keys.
 */
package app.security;

import app.booking2.ServiceLocator;

import app.articles.BaseActionUseCase;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import io.reactivex.rxjava3.core.Single;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import app.cache.SingleValueCache;

public class DecryptSecureDataTask extends BaseActionUseCase<Single<String>, DecryptSecureDataTask.DecryptParams>{
    /**
     * The 128-bit tag length must match the one used when encrypting. Any failure, including a
     * failed tag check, is printed and yields an empty string instead of an error.
     */
    private String decrypt(SecretKey key, byte[] iv, byte[] decryptedData) {
        try {
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec);
            byte[] cipherText = cipher.doFinal(decryptedData);

            // Bytes are turned into text with the platform default charset, the same one getBytes
            // uses on the encrypting side.
            return new String(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    private String readAndDecrypt(DecryptParams decryptParams) throws Exception {
        SingleValueCache cache = ServiceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        byte[] decryptedData = cache.get(decryptParams.ciphertextStorageKey, byte[].class);
        byte[] iv = cache.get(decryptParams.ivStorageKey, byte[].class);
        return decrypt(decryptParams.key, iv, decryptedData);
    }
    public DecryptSecureDataTask(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }
    public Single<String> execute(DecryptParams input) {
        return Single.fromCallable(() -> readAndDecrypt(input));
    }
    public static class DecryptParams {
        private SecretKey key;
        private String ivStorageKey;
        private String ciphertextStorageKey;
        public DecryptParams(SecretKey key, String ciphertextKey, String ivKey) {
            this.key = key;
            this.ciphertextStorageKey = ciphertextKey;
            this.ivStorageKey = ivKey;
        }
    }
}
