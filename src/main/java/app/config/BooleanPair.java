/*
 * Holds two booleans fixed by the constructor and read back through getFirst and getSecond, in
 * constructor argument order.
 */
package app.config;

/**
 * A pair of boolean flags.
 */
public final class BooleanPair {
    private boolean first;
    private boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public final boolean getSecond() {
        return second;
    }

    public final boolean getFirst() {
        return first;
    }
}
