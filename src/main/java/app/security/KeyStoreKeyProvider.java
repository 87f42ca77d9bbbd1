/*
 * Returns the AES key kept in the Android Keystore under a fixed alias, generating it there on
 * first use. The key is limited to encryption and decryption with GCM and no padding, which
 * matches the cipher strings the encrypt and decrypt tasks use.
 */
package app.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyStoreKeyProvider {
    public SecretKey getOrCreateKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, IOException, CertificateException, UnrecoverableEntryException, KeyStoreException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded before use. It takes no input stream.
        keyStore.load(null);
        // getEntry yields null when no entry has this alias, and that selects key generation
        // below.
        KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry("KEY_ALIAS_PA", null);
        SecretKey secretKey;
        if (secretKeyEntry == null) {
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(
                    new KeyGenParameterSpec.Builder("KEY_ALIAS_PA",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .build());
            // Generating through the AndroidKeyStore provider stores the key under the alias, so
            // later calls take the else branch and get the same key.
            secretKey = keyGenerator.generateKey();
        } else {
            secretKey = secretKeyEntry.getSecretKey();
        }
        return secretKey;
    }
}
