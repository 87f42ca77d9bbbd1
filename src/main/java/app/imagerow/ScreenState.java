/*
 * Carries a screen's date and time settings as five DeliveryOptions values, three flags, a
 * subtitle and two services holders. Every field is final and set in the single constructor, so
 * changing any value means building a new instance.
 */
package app.imagerow;

public final class ScreenState {
    private final DeliveryOptions startDate;
    private final DeliveryOptions endDate;
    private final DeliveryOptions minTime;
    private final DeliveryOptions maxTime;
    private final DeliveryOptions timeSlot;
    private final boolean allDay;
    private final boolean recurring;
    private final boolean editable;
    private final String subtitle;
    private final DynamicServicesHolder location;
    private final StaticServicesHolder options;

    public ScreenState(DeliveryOptions startDate, DeliveryOptions endDate, DeliveryOptions minTime, DeliveryOptions maxTime, DeliveryOptions timeSlot, boolean allDay, boolean recurring, boolean editable, String subtitle, DynamicServicesHolder location, StaticServicesHolder options) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.timeSlot = timeSlot;
        this.allDay = allDay;
        this.recurring = recurring;
        this.editable = editable;
        this.subtitle = subtitle;
        this.location = location;
        this.options = options;
    }

    /**
     * The only accessor here; it returns the stored subtitle, null included.
     */
    public final String getSubtitle() {
        return this.subtitle;
    }
}
