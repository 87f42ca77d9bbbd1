/*
 * Read-only row model for a booking action, made only through its nested builder. The builder
 * collects a label, description, delivery method, party status and style, and build hands the
 * builder itself to the constructor.
 */
package com.rennevo.appointments.model;

import app.appointment.BookingItem;
import app.appointment.DeliveryMethodOptions;
import app.model7.Consultation;

import java.util.Locale;

public class ActionItem extends BaseModel implements BookingItem {

    private String label;
    private String description;
    private Consultation.DeliveryMethod actionType;
    private Consultation.Status party;
    private DeliveryMethodOptions style;

    /**
     * Copies the builder's values once, so changing the builder afterwards does not affect this
     * item; any field left unset stays null.
     */
    public ActionItem(ActionItemBuilder builder) {
        this.label = builder.label;
        this.description = builder.description;
        this.party = builder.party;
        this.actionType = builder.actionType;
        this.style = builder.style;
    }

    public Consultation.DeliveryMethod getActionType() {
        return actionType;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Lower-cases the party constant's name with the root locale and compares it, ignoring case,
     * with the PRACTICE delivery method's value; party must be set, since a null party throws
     * NullPointerException.
     */
    public boolean isPracticeParty() {
        return Consultation.DeliveryMethod.PRACTICE.getValue().equalsIgnoreCase(party.name().toLowerCase(Locale.ROOT));
    }


    /**
     * Each setter returns the same builder so calls can be chained, and build may be called more
     * than once to make separate items.
     */
    public static final class ActionItemBuilder {
        private String label;
        private String description;
        private Consultation.Status party;
        private Consultation.DeliveryMethod actionType;
        private DeliveryMethodOptions style;

        public ActionItemBuilder setActionType(Consultation.DeliveryMethod actionType) {
            this.actionType = actionType;
            return this;
        }

        public ActionItemBuilder setStyle(DeliveryMethodOptions style) {
            this.style = style;
            return this;
        }

        public ActionItemBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ActionItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ActionItemBuilder setParty(Consultation.Status party) {
            this.party = party;
            return this;
        }

        public ActionItem build() {
            return new ActionItem(this);
        }
    }
}
