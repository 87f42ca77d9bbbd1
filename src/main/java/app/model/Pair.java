package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A heading code with its values, for example one section of a consultation (code "History" with
 * its text).
 */
public class Pair {

    private final String key;
    private final List<String> values;

    public Pair(String key, String... values) {
        this.key = key;
        this.values = Collections.unmodifiableList(Arrays.asList(values));
    }

    public String getKey() {
        return key;
    }

    public List<String> getValues() {
        return values;
    }
}
