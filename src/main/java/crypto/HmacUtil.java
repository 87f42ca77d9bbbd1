package crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.nimbusds.jose.JOSEException;

/**
 * HMAC utilities.
 */
public class HmacUtil {


    /**
     * Computes a Hash-based Message Authentication Code (HMAC) for the
     * specified data with the specified key and optional JCA provider.
     *
     * @param key      The secret key. Its algorithm names the HMAC
     *                 algorithm.
     * @param data     The input data bytes.
     * @param provider The JCA provider to use. Optional, may be
     *                 {@code null}.
     * @return The HMAC.
     * @throws JOSEException JCA or key exception.
     */
    public static byte[] computeHmac(final SecretKey key,
                                     final byte[] data,
                                     final Provider provider)
            throws JOSEException {


        // Each call gets a fresh Mac, so no Mac state is shared between calls.
        Mac mac = initMac(key, provider);

        // A null data array is not guarded here and fails inside Mac.update.
        mac.update(data);

        // doFinal also resets the Mac, though this one is not reused.
        return mac.doFinal();
    }


    /**
     * Initialises a new Hash-based Message Authentication Code (HMAC) with
     * the specified key and optional JCA provider.
     *
     * @param key      The secret key. Its algorithm names the HMAC
     *                 algorithm.
     * @param provider The JCA provider to use. Optional, may be
     *                 {@code null}.
     * @return The HMAC.
     * @throws JOSEException JCA or key exception.
     */
    public static Mac initMac(final SecretKey key,
                              final Provider provider)
            throws JOSEException {

        try {
            Mac mac;

            // Mac.getInstance rejects a null provider, so a null provider must take the branch
            // that searches the installed providers in preference order.
            if (provider != null) {
                // The key's algorithm name, such as "HmacSHA256", selects the Mac implementation.
                mac = Mac.getInstance(key.getAlgorithm(), provider);
            } else {
                mac = Mac.getInstance(key.getAlgorithm());
            }

            // init can fail with InvalidKeyException even after the lookup succeeds, for example
            // when the key type does not suit the Mac.
            mac.init(key);

            return mac;

        } catch (NoSuchAlgorithmException e) {

            // Both checked JCA exceptions are wrapped, so callers only handle JOSEException.
            throw new JOSEException("Unsupported HMAC algorithm: " + e.getMessage(), e);

        } catch (InvalidKeyException e) {

            throw new JOSEException("Invalid HMAC key: " + e.getMessage(), e);
        }
    }


    /**
     * Computes a hash-based message authentication code (HMAC) for the
     * specified data using the specified algorithm, key, and optional
     * provider.
     *
     * @param algName  The HMAC algorithm name.
     * @param raw      The raw key bytes.
     * @param data     The plain text data.
     * @param provider The JCA provider, {@code null} if not specified.
     * @return The HMAC.
     * @throws JOSEException JCA or key exception.
     */
    public static byte[] computeHmacForAlgorithm(final String algName,
                                                 final byte[] raw,
                                                 final byte[] data,
                                                 final Provider provider)
            throws JOSEException {


        // SecretKeySpec throws IllegalArgumentException for null or empty raw bytes or a null
        // algName. That exception is not wrapped in JOSEException.
        SecretKey key = new SecretKeySpec(raw, algName);

        return computeHmac(key, data, provider);
    }
}
