package crypto;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import security.SignatureAlgorithm;

/**
 * Base for specs that accept all six algorithms in supportedAlgorithms.
 */
public abstract class AbstractEcPointSpec extends BaseSignatureSpec {

    public static final Set<SignatureAlgorithm> supportedAlgorithms;


    static {
        // Insertion order is kept, and the set is read-only once published.
        Set<SignatureAlgorithm> algs = new LinkedHashSet<>();
        algs.add(SignatureAlgorithm.EC_POINT_FIRST);
        algs.add(SignatureAlgorithm.EC_POINT_SECOND);
        algs.add(SignatureAlgorithm.EC_POINT_THIRD);
        algs.add(SignatureAlgorithm.EC_POINT_FOURTH);
        algs.add(SignatureAlgorithm.EC_POINT_FIFTH);
        algs.add(SignatureAlgorithm.EC_POINT_SIXTH);
        supportedAlgorithms = Collections.unmodifiableSet(algs);
    }


    /**
     * Creates a new specification with the supported algorithms.
     */
    protected AbstractEcPointSpec() {
        super(supportedAlgorithms);
    }
}
