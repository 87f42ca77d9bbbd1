/*
 * Holds a base URL string and a nested Widgets object, both filled by Gson.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

public final class WidgetSettings {

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("widgets")
    private Widgets widgets;
}
