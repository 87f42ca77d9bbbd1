/*
 * Holds two ints fixed at construction; with no setters, a pair never changes.
 */
package app.model3;

public class IntPair {

    private int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
