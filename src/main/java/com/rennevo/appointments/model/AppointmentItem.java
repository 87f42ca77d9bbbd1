package com.rennevo.appointments.model;

/**
 * A common contract for appointment items.
 *
 */
public interface AppointmentItem {
    /**
     * Each implementing class returns one fixed kind.
     */
    ItemType getItemType();
    enum ItemType { HEADER, SUB_HEADER, TITLE, APPOINTMENT }

}
