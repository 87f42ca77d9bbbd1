/*
 * Immutable pair of key and value strings; both fields are final and set only by the constructor.
 */
package app.model7;

public final class LabelledValue {

    private final String key;
    private final String value;

    public LabelledValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }
}
