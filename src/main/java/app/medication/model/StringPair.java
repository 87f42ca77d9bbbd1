/*
 * Immutable pair of strings, a key and a value, set once in the constructor; neither is checked
 * for null.
 */
package app.medication.model;

public final class StringPair {
    private final String key;
    private final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
        public final String getKey() {
            return this.key;
        }

        public final String getValue() {
            return this.value;
        }
    }
