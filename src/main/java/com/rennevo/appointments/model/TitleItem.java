/*
 * Title row for appointment lists that holds its text and a bold flag and reports the TITLE item
 * type.
 */
package com.rennevo.appointments.model;

public class TitleItem implements AppointmentItem {

    private String text;
    private boolean bold;

    public TitleItem(String text, boolean isBold) {
        this.text = text;
        this.bold = isBold;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TITLE;
    }

    public String getText() {
        return text;
    }

    public boolean isBold() {
        return bold;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TitleItem titleItem = (TitleItem) o;

        // Only text takes part in equality and hashing, so two titles that differ only in bold are
        // equal; a null text equals only another null text.
        return text != null ? text.equals(titleItem.text) : titleItem.text == null;
    }

    @Override
    public int hashCode() {
        return text != null ? text.hashCode() : 0;
    }
}
