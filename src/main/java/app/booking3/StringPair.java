package app.booking3;

/**
 * Holds two strings set once in the constructor; no setters exist, and either may be null.
 */
public class StringPair {

    private String first;

    private String second;


    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
