/*
 * Groups a RecordType, a label and an int capacity into a value that has no setters, so all three
 * stay as the constructor set them.
 */
package app.booking3;

import app.model.RecordType;

public class ScheduledSlot {

    private RecordType resource;

    private String label;

    private int capacity;


    public ScheduledSlot(RecordType resource, String label, int capacity) {

        this.resource = resource;

        this.label = label;

        this.capacity = capacity;

    }

    public RecordType getResource() {
        return resource;
    }

    public String getLabel() {
        return label;
    }


    public int getCapacity() {
        return capacity;
    }

}
