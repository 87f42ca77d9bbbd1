/*
 * Sub-header row for appointment lists that reports the SUB_HEADER item type and compares by its
 * text alone.
 */
package com.rennevo.appointments.model;

/**
 * An appointment sub header model item.
 *
 */
public class SubHeaderItem implements AppointmentItem {

    private String text;

    public SubHeaderItem(String text) {
        this.text = text;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.SUB_HEADER;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so an instance is never equal to a subclass instance.
        if (o == null || getClass() != o.getClass()) return false;

        SubHeaderItem that = (SubHeaderItem) o;

        // Two null texts count as equal, matching hashCode's zero for null.
        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode() {
        return text != null ? text.hashCode() : 0;
    }
}
