package crypto;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import security.CryptoException;
import security.SignatureAlgorithm;

/**
 * Base for the EC DSA specs. Each instance covers exactly one algorithm, which must be in
 * SUPPORTED_ALGORITHMS.
 */
public abstract class AbstractEcDsaSpec extends BaseSignatureSpec {

    public static final Set<SignatureAlgorithm> SUPPORTED_ALGORITHMS;


    static {
        // LinkedHashSet keeps insertion order, so SUPPORTED_ALGORITHMS iterates in the order
        // listed. The wrapper makes the set read-only.
        Set<SignatureAlgorithm> algs = new LinkedHashSet<>();
        algs.add(SignatureAlgorithm.EC_DSA_FIRST);
        algs.add(SignatureAlgorithm.EC_DSA_SECOND);
        algs.add(SignatureAlgorithm.EC_DSA_THIRD);
        algs.add(SignatureAlgorithm.EC_DSA_FOURTH);
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }


    /**
     * Creates a new EC DSA specification for the specified algorithm.
     *
     * @param alg The algorithm to use. Must be supported by this class.
     * @throws CryptoException Unsupported algorithm.
     */
    protected AbstractEcDsaSpec(final SignatureAlgorithm alg)
            throws CryptoException {
        super(new HashSet<>(Collections.singletonList(alg)));

        // The base constructor must run first, so an unsupported algorithm has already been handed
        // to the base class when this exception is thrown.
        if (! SUPPORTED_ALGORITHMS.contains(alg)) {
            throw new CryptoException("Unsupported EC DSA algorithm: " + alg);
        }
    }


    /**
     * Returns the EC DSA algorithm.
     *
     * @return The EC DSA algorithm.
     */
    public SignatureAlgorithm getAlgorithm() {
        // The constructor passed the base a set holding only alg, so the first element is that
        // algorithm.
        return getAlgorithms().iterator().next();
    }
}
