/*
 * Base for encryption specifications that take five fixed key-agreement algorithms together with
 * the content encryption methods from ContentEncryptionSupport.
 */
package crypto;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.nimbusds.jose.EncryptionMethod;
import security.KeyManagementAlgorithm;

public abstract class AbstractKeyAgreementSpec extends BaseEncryptionSpec {

    /**
     * The supported content encryption methods.
     */
    public static final Set<EncryptionMethod> defaultCurves = ContentEncryptionSupport.SUPPORTED_METHODS;
    
    /**
     * The supported key management algorithms.
     */
    public static final Set<KeyManagementAlgorithm> supportedCurves;


    static {
        // Insertion order is kept by LinkedHashSet; the set is then wrapped so it cannot be
        // changed through supportedCurves.
        Set<KeyManagementAlgorithm> algs = new LinkedHashSet<>();
        algs.add(KeyManagementAlgorithm.KEY_AGREEMENT_FIRST);
        algs.add(KeyManagementAlgorithm.KEY_AGREEMENT_SECOND);
        algs.add(KeyManagementAlgorithm.KEY_AGREEMENT_THIRD);
        algs.add(KeyManagementAlgorithm.KEY_AGREEMENT_FOURTH);
        algs.add(KeyManagementAlgorithm.KEY_AGREEMENT_FIFTH);
        supportedCurves = Collections.unmodifiableSet(algs);
    }
    

    /**
     * Creates a new specification with the supported algorithms and
     * content encryption methods.
     */
    protected AbstractKeyAgreementSpec() {
        // defaultCurves refers to the same set instance as
        // ContentEncryptionSupport.SUPPORTED_METHODS, so both sets go to BaseEncryptionSpec
        // without being copied here.
        super(supportedCurves, defaultCurves);
    }
}
