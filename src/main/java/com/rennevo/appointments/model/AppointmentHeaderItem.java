package com.rennevo.appointments.model;

/**
 * The header row at the top of the appointments list.
 */
public class AppointmentHeaderItem implements AppointmentItem {

    @Override
    public ItemType getItemType() {
        return ItemType.HEADER;
    }
}
