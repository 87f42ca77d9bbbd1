/*
 * Two-string value built through StringPairBuilder: set first and second in any order, then build
 * copies both into a new pair. Fields left unset come out as null, and the built pair has no
 * setters.
 */
package app.message.model;

public class StringPair {

    private String first;
    private String second;

    private StringPair(StringPairBuilder builder) {
        first = builder.first;
        second = builder.second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public static final class StringPairBuilder {
        private String first;
        private String second;

        public StringPairBuilder() {
        }

        public StringPair build() {
            return new StringPair(this);
        }

        public StringPairBuilder setFirst(String val) {
            first = val;
            return this;
        }

        public StringPairBuilder setSecond(String val) {
            second = val;
            return this;
        }
    }
}
