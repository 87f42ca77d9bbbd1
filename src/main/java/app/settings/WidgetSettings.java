package app.settings;

import cc.c_2;

/**
 * Holds a base URL and a Widgets object, with no getters declared.
 */
public final class WidgetSettings {

    @c_2("baseUrl")
    private String baseUrl;

    @c_2("widgets")
    private Widgets widgets;
}
