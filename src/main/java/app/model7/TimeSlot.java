/*
 * A named time range with an availability flag. Equality and hashing use name, start and end, so
 * the flag can be toggled through setAvailable without changing how a slot is found in lists or
 * sets.
 */
package app.model7;

import java.util.Date;

public class TimeSlot {

    private String name;
    private Date start;
    private Date end;
    private boolean available;

    public TimeSlot(String name, Date start, Date end, boolean available) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.available = available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeSlot)) return false;
        TimeSlot slot = (TimeSlot) o;
        // name must be non-null on this slot; start and end may be null on both sides.
        if (!name.equals(slot.name)) return false;
        if (start != null ? !start.equals(slot.start) : slot.start != null) return false;
        return end != null ? end.equals(slot.end) : slot.end == null;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    public Date getEnd() {
        return end;
    }

    public Date getStart() {
        return start;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
