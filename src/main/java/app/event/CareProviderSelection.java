package app.event;

import app.appointment.BookingService;
import app.appointment.CareProviderModel;

/**
 * Posted on the RxBus when the map search found care providers: the result, the map's width and
 * peek height to lay the list out with, and the provider to select once the list is shown.
 */
public final class CareProviderSelection {
    private final CareProviderModel careProviderModel;
    private final int position;
    private final double peek;
    private final BookingService location;

    public CareProviderSelection(CareProviderModel careProviderModel, int position, double peek, BookingService location) {
        this.careProviderModel = careProviderModel;
        this.position = position;
        this.peek = peek;
        this.location = location;
    }

    public final CareProviderModel getCareProviderModel() {
        return this.careProviderModel;
    }

    public final int getPosition() {
        return this.position;
    }

    public final double getPeek() {
        return this.peek;
    }

    public final BookingService getLocation() {
        return this.location;
    }
}
