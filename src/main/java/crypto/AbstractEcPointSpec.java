/*
 * Base for signature specifications that accept a fixed set of six EC point JWS algorithms, with
 * the whole set passed to BaseSignatureSpec.
 */
package crypto;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.nimbusds.jose.JWSAlgorithm;

public abstract class AbstractEcPointSpec extends BaseSignatureSpec {

    public static final Set<JWSAlgorithm> supportedAlgorithms;


    static {
        // LinkedHashSet keeps insertion order, and the unmodifiable wrapper stops callers from
        // changing the shared public set.
        Set<JWSAlgorithm> algs = new LinkedHashSet<>();
        algs.add(JWSAlgorithm.EC_POINT_FIRST);
        algs.add(JWSAlgorithm.EC_POINT_SECOND);
        algs.add(JWSAlgorithm.EC_POINT_THIRD);
        algs.add(JWSAlgorithm.EC_POINT_FOURTH);
        algs.add(JWSAlgorithm.EC_POINT_FIFTH);
        algs.add(JWSAlgorithm.EC_POINT_SIXTH);
        supportedAlgorithms = Collections.unmodifiableSet(algs);
    }


    /**
     * Creates a new specification with the supported algorithms.
     */
    protected AbstractEcPointSpec() {
        super(supportedAlgorithms);
    }
}
