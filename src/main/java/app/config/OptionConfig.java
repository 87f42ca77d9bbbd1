package app.config;

/**
 * The NHS settings option of api/Account (label, value, code) as the account's practice reference:
 * the label is its name, the value its value and the code its id.
 */
public class OptionConfig extends Practice {
    private final String label;
    private final String value;
    private final String code;

    public OptionConfig(String label, String value, String code) {
        this.label = label;
        this.value = value;
        this.code = code;
    }

    @Override
    public String getId() {
        return code;
    }

    @Override
    public String getName() {
        return label == null ? "" : label;
    }

    @Override
    public String getValue() {
        return value == null ? "" : value;
    }

    /**
     * The NHS settings carry no EPS flag of their own: a practice they name (by its ODS code, the
     * value) takes nominations through the electronic prescription service.
     */
    @Override
    public boolean supportsNomination() {
        return !getValue().isEmpty();
    }
}
