package crypto;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;

/**
 * Base for the EC DSA specs. Each instance covers exactly one algorithm, which must be in
 * SUPPORTED_ALGORITHMS.
 */
public abstract class AbstractEcDsaSpec extends BaseSignatureSpec {

    public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;


    static {
        // LinkedHashSet keeps insertion order, so SUPPORTED_ALGORITHMS iterates in the order
        // listed. The wrapper makes the set read-only.
        Set<JWSAlgorithm> algs = new LinkedHashSet<>();
        algs.add(JWSAlgorithm.EC_DSA_FIRST);
        algs.add(JWSAlgorithm.EC_DSA_SECOND);
        algs.add(JWSAlgorithm.EC_DSA_THIRD);
        algs.add(JWSAlgorithm.EC_DSA_FOURTH);
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }


    /**
     * Creates a new EC DSA specification for the specified algorithm.
     *
     * @param alg The algorithm to use. Must be supported by this class.
     * @throws JOSEException Unsupported algorithm.
     */
    protected AbstractEcDsaSpec(final JWSAlgorithm alg)
            throws JOSEException {
        super(new HashSet<>(Collections.singletonList(alg)));

        // The base constructor must run first, so an unsupported algorithm has already been handed
        // to the base class when this exception is thrown.
        if (! SUPPORTED_ALGORITHMS.contains(alg)) {
            throw new JOSEException("Unsupported EC DSA algorithm: " + alg);
        }
    }


    /**
     * Returns the EC DSA algorithm.
     *
     * @return The EC DSA algorithm.
     */
    public JWSAlgorithm getAlgorithm() {
        // The constructor passed the base a set holding only alg, so the first element is that
        // algorithm.
        return getAlgorithms().iterator().next();
    }
}
