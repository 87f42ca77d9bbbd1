package app.config;

/**
 * The user's GP practice as the account holds it: the practice record with its ODS code as the
 * value and the practice key as the id.
 */
public class Practice extends app.common.time.Practice implements Reference {

    @Override
    public String getId() {
        return getPracticeKey();
    }

    @Override
    public String getValue() {
        return getOdsCode() == null ? "" : getOdsCode();
    }

    /**
     * Nomination of a pharmacy works through the electronic prescription service.
     */
    public boolean supportsNomination() {
        return isEpsSupported();
    }
}
