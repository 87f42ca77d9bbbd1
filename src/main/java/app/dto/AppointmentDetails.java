/*
 * Holds one consultation's details as plain fields: id, notes and venue have only getters, while
 * description, timing, method and online can also be set.
 */
package app.dto;

import app.api.model.ConsultationAccess;

/**
 * The consultation an appointment group books: timing is a Consultation.Status code, method a
 * Consultation.DeliveryMethod value, venue how the consultation is reached.
 */
public class AppointmentDetails {

    private String id;
    private String notes;
    private String description;
    /**
     * A timing that is never set reads 0 and an online flag that is never set reads false, so a
     * caller sees those values and no marker of absence; venue and the strings stay null.
     */
    private int timing;
    private String method;
    private boolean online;
    private ConsultationAccess venue;

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTiming() {
        return timing;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public ConsultationAccess getVenue() {
        return venue;
    }
}
