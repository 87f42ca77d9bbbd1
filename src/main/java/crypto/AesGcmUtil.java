package crypto;

import javax.crypto.SecretKey;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;

/**
 * Galois/Counter Mode (GCM) utilities.
 */
public class AesGcmUtil {


    /**
     * Creates a new block cipher engine for encryption or decryption.
     *
     * @param secretKey The secret key.
     * @param forEnc    If {@code true} creates a cipher engine for
     *                  encryption.
     * @return The initialised cipher engine.
     */
    public static AESEngine createGcmEngine(final SecretKey secretKey,
                                                    final boolean forEnc) {
        AESEngine engine = new AESEngine();

        // The engine is keyed from the encoded key bytes, so the key must expose its raw encoding.
        KeyParameter keyParam = new KeyParameter(secretKey.getEncoded());

        engine.init(forEnc, keyParam);

        return engine;
    }


    /**
     * Creates a new Galois/Counter Mode (GCM) authenticated cipher for
     * encryption or decryption.
     *
     * @param secretKey     The secret key.
     * @param forEnc        If {@code true} establishes a cipher in
     *                      encryption mode, {@code false} in decryption mode.
     * @param iv            The initialisation vector (IV).
     * @param authenticData The authenticated data (AD).
     * @return The initialised GCM cipher.
     */
    private static GCMBlockCipher createGcmCipher(final SecretKey secretKey,
                                             final boolean forEnc,
                                             final byte[] iv,
                                             final byte[] authenticData) {
        // The engine is keyed here, and the GCM parameters below carry the same key bytes again.
        AESEngine engine = AesGcmUtil.createGcmEngine(secretKey, forEnc);

        GCMBlockCipher cipher = new GCMBlockCipher(engine);

        // A separate KeyParameter from the same encoded bytes.
        KeyParameter keyParam = new KeyParameter(secretKey.getEncoded());

        // 128-bit authentication tag, plus the initialisation vector and authenticated data (AD)
        AEADParameters params = new AEADParameters(keyParam, 128, iv, authenticData);

        // forEnc must match the engine's direction set in createGcmEngine, because both come from
        // the same argument.
        cipher.init(forEnc, params);

        return cipher;
    }


    /**
     * Decrypts the specified cipher text with the specified secret key.
     *
     * @param secretKey     The secret key.
     * @param iv            The initialisation vector (IV) that was used
     *                      during encryption.
     * @param cipherText    The cipher text.
     * @param authenticData The authenticated data (AD, or AAD).
     * @param authTag       The authentication tag.
     * @return The plain text.
     * @throws JOSEException If the GCM authentication tag validation
     *                         failed.
     */
    public static byte[] decrypt(final SecretKey secretKey,
                                 final byte[] iv,
                                 final byte[] cipherText,
                                 final byte[] authenticData,
                                 final byte[] authTag)
            throws JOSEException {


        // Create cipher for GCM
        GCMBlockCipher dec = AesGcmUtil.createGcmCipher(
                secretKey,
                false,
                iv,
                authenticData);

        // Create a buffer for both cipher text and authentication tag
        byte[] concatCipherText = new byte[cipherText.length + authTag.length];

        // Concatenate cipher text
        System.arraycopy(cipherText, 0, concatCipherText, 0, cipherText.length);

        // Concatenate authentication tag
        System.arraycopy(authTag, 0, concatCipherText, cipherText.length, authTag.length);

        // Create output buffer
        byte[] out = new byte[dec.getOutputSize(concatCipherText.length)];

        // Process cipher text
        int outLen = dec.processBytes(concatCipherText, 0, concatCipherText.length, out, 0);

        // Process auth tag
        try {
            // Tag verification happens here. processBytes only buffers and decrypts, so a wrong
            // tag is detected only at doFinal. The return value is not used to trim out.
            dec.doFinal(out, outLen);

        } catch (InvalidCipherTextException e) {

            throw new JOSEException("Couldn't validate GCM authentication tag: " + e.getMessage(), e);
        }

        // Output plain text
        return out;
    }


    /**
     * Encrypts the specified plain text with the specified secret key.
     *
     * @param secretKey     The secret key.
     * @param iv            The initialisation vector (IV).
     * @param plainText     The plain text.
     * @param authenticData The authenticated data (AD, or AAD).
     * @return The cipher text and the 16-byte authentication tag.
     * @throws JOSEException If the GCM authentication tag couldn't be
     *                         generated.
     */
    public static AuthenticatedCipherText encrypt(final SecretKey secretKey,
                                            final byte[] iv,
                                            final byte[] plainText,
                                            final byte[] authenticData)
            throws JOSEException {

        // Create cipher for GCM
        GCMBlockCipher enc = AesGcmUtil.createGcmCipher(
                secretKey,
                true,
                iv,
                authenticData);

        // Create output buffer
        byte[] out = new byte[enc.getOutputSize(plainText.length)];

        // Process plain text
        int outLen = enc.processBytes(plainText, 0, plainText.length, out, 0);

        // Process auth tag
        try {
            // doFinal writes the remaining cipher text plus the 16-byte tag, which matches the
            // 128-bit tag size set in createGcmCipher.
            outLen += enc.doFinal(out, outLen);

        } catch (InvalidCipherTextException e) {

            throw new JOSEException("Couldn't generate GCM authentication tag: " + e.getMessage(), e);
        }

        // Create output buffer for cipher text
        byte[] cipherText = new byte[outLen - 16];

        // Create output buffer for authentication tag
        byte[] authTag = new byte[16];

        // Extract cipher text
        System.arraycopy(out, 0, cipherText, 0, cipherText.length);

        // Extract authentication tag
        System.arraycopy(out, cipherText.length, authTag, 0, authTag.length);

        // With 20 bytes of plain text, outLen is 36, giving a 20-byte cipher text and a 16-byte
        // tag. Changing the tag size in createGcmCipher requires changing the 16 here.
        return new AuthenticatedCipherText(cipherText, authTag);
    }
}
