// Stand-in for the Dorsalin SDK's CustomerIds (com.dorsalin.sdk, no coordinates, not served): only the members the app calls.
package com.dorsalin.sdk.models;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ids a customer is known by, by id type (for example "uid").
 */
public class CustomerIds {

    private final Map<String, String> ids = new HashMap<>();

    public CustomerIds withId(String idType, String id) {
        ids.put(idType, id);
        return this;
    }

    public Map<String, String> toMap() {
        return Collections.unmodifiableMap(ids);
    }
}
