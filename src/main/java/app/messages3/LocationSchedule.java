package app.messages3;

import java.util.List;

/**
 * Ties a location to its slots. The list reference is stored as given.
 */
public class LocationSchedule {

    private LocationCode location;

    private List<HomeSection> slots;

    public LocationSchedule(LocationCode location, List<HomeSection> slots) {
        this.location = location;
        this.slots = slots;
    }

    public List<HomeSection> getSlots() {
        return slots;
    }
}
