package app.event;

import app.appointment.BookingTitle;

/**
 * Posted on the RxBus with the title of a booking step and the text to describe it with.
 */
public final class DescriptionHolder {
    private final BookingTitle title;
    private final String description;

    public DescriptionHolder(BookingTitle title, String description) {
        this.title = title;
        this.description = description;
    }

    public final BookingTitle getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }
}
