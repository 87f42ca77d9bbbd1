package security.jws;

import java.security.Key;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSSigner;
import com.nimbusds.jose.KeyTypeException;

import com.nimbusds.jose.crypto.ECDSASigner;
import signers.HmacSigner;
import signers.RsaSigner;

import crypto.AbstractEcDsaSpec;
import crypto.AbstractEcPointSpec;
import com.nimbusds.jose.crypto.impl.MACProvider;

import com.nimbusds.jose.jca.JCAContext;
import com.nimbusds.jose.produce.JWSSignerFactory;

/**
 * Creates the JWS signer that matches the algorithm of a JWS header.
 */
public class JwsSigningProvider implements JWSSignerFactory {

    /**
     * Union of the three algorithm sets that createSigner checks. It cannot be changed after class
     * initialisation.
     */
    public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;

    /**
     * One settings object per provider. getSettings returns it, so changes made through it affect
     * the defaults given to signers created afterwards.
     */
    private final JCAContext settings = new JCAContext();

    static {
        // LinkedHashSet keeps insertion order, so the HMAC algorithms come first, then the
        // AbstractEcPointSpec ones, then the AbstractEcDsaSpec ones. An algorithm listed in more
        // than one set appears once.
        Set<JWSAlgorithm> algs = new LinkedHashSet<>();
        algs.addAll(MACProvider.SUPPORTED_ALGORITHMS);
        algs.addAll(AbstractEcPointSpec.supportedAlgorithms);
        algs.addAll(AbstractEcDsaSpec.SUPPORTED_ALGORITHMS);

        // Wrapped so callers cannot add algorithms that createSigner would reject.
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }

    /**
     * Creates a new JWS signer.
     *
     * @param header The JWS header. Must specify a supported algorithm.
     * @param privKey The key for the selected JWS algorithm: a secret key, an RSA private key or an EC private key.
     * @return The JWS signer.
     * @throws JOSEException If the algorithm of the header is not supported.
     * @throws KeyTypeException If the key is of an incompatible type.
     */
    public JWSSigner createSigner(final JWSHeader header, final Key privKey) throws JOSEException {

        JWSSigner signer;

        // The branches are tested in this order, so an algorithm found in more than one set gets
        // the signer of the first matching branch.
        if (MACProvider.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {

            // instanceof is false for null, so a null key throws KeyTypeException rather than
            // NullPointerException.
            if (! (privKey instanceof SecretKey)) {
                throw new KeyTypeException(SecretKey.class);
            }

            SecretKey hmacKey = (SecretKey)privKey;

            signer = new HmacSigner(hmacKey);

        } else if (AbstractEcPointSpec.supportedAlgorithms.contains(header.getAlgorithm())) {

            if (! (privKey instanceof RSAPrivateKey)) {
                throw new KeyTypeException(RSAPrivateKey.class);
            }

            RSAPrivateKey rsaKey = (RSAPrivateKey)privKey;

            signer = new RsaSigner(rsaKey);

        } else if (AbstractEcDsaSpec.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {

            if (! (privKey instanceof ECPrivateKey)) {
                throw new KeyTypeException(ECPrivateKey.class);
            }

            ECPrivateKey ecKey = (ECPrivateKey)privKey;

            signer = new ECDSASigner(ecKey);

        } else {
            throw new JOSEException("Unsupported JWS algorithm: " + header.getAlgorithm());
        }

        // Runs after whichever branch built the signer, so every signer kind gets the same
        // defaults.
        signer.getContext().configure(settings.getDefaults());

        return signer;
    }


    @Override
    public JCAContext getSettings() {
        return settings;
    }
}
