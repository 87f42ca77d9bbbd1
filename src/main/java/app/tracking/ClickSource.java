/*
 * Pairs each click origin, checkbox or button, with its tracking event name.
 */
package app.tracking;

public enum ClickSource {

    Checkbox("clicked_checkbox_mobile"),
    Button("clicked_button_mobile");

    private final String eventName;

    ClickSource(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }
}
