/*
 * Groups a LocationCode with its list of Recipient slots. getSlots hands back the same list object
 * the constructor stored, so changes to that list show through.
 */
package app.messages3;

import java.util.List;

public class LocationSchedule {

    private LocationCode location;

    private List<Recipient> slots;

    public LocationSchedule(LocationCode location, List<Recipient> slots) {
        this.location = location;
        this.slots = slots;
    }

    public List<Recipient> getSlots() {
        return slots;
    }
}
