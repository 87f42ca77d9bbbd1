/*
 * Wraps one Gson instance for every read and write; parse and the Class overload of fromJson
 * behave alike.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads and writes the app's JSON (backend error bodies, stored lists) with Gson.
 */
public class JsonParser {

    private final Gson gson = new Gson();

    public <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * Takes a Type so that generic targets, such as a list of a given element type, can be read.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String toJson(Object value, Type type) {
        return gson.toJson(value, type);
    }
}
