// Stand-in for the Dorsalin SDK's PropertiesList (com.dorsalin.sdk, no coordinates, not served): only the members the app calls.
package com.dorsalin.sdk.models;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Named customer properties, copied when made.
 */
public class PropertiesList {

    private final Map<String, Object> properties;

    public PropertiesList(HashMap<String, Object> properties) {
        this.properties = new HashMap<>(properties);
    }

    public Map<String, Object> toMap() {
        return Collections.unmodifiableMap(properties);
    }
}
