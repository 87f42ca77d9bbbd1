/*
 * Pairs each access mode with an integer code; instance finds the constant by a linear scan over
 * values and throws IllegalArgumentException carrying the unknown code.
 */
package app.config;

public enum AccessMode {
    NONE(0),
    SELF(1),
    PROXY(2);

    private int value;

    AccessMode(int value) {
        this.value = value;
    }

    public static AccessMode instance(int value) {
        for (AccessMode accessMode : values()) {
            if (accessMode.value == value) {
                return accessMode;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }
}
