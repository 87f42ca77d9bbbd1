/*
 * Carries appointments keyed by date in insertion order, since a LinkedHashMap keeps its keys in
 * the order they were added, together with flags that control what is shown.
 */
package com.rennevo.appointments.model;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Appointments grouped by date, with display flags.
 *
 */
public class AppointmentsResponse {
    private LinkedHashMap<String, List<Appointment>> appointmentsByDate;
    private boolean upcomingOnly;
    private boolean showCancelled;
    private boolean showPast;
    private boolean showHeaders;
    private boolean showTitles;

    public boolean isExpanded() {
        return expanded;
    }

    private boolean expanded;

    /**
     * Sets only the date map, the upcoming filter and the expanded flag; every show flag stays
     * false.
     */
    public AppointmentsResponse(LinkedHashMap<String, List<Appointment>> appointments, boolean upcoming, boolean expanded) {
        appointmentsByDate = appointments;
        upcomingOnly = upcoming;
        this.expanded = expanded;
    }

    /**
     * Sets the display flags and expanded state but leaves the date map null and upcomingOnly
     * false, so callers of getAppointmentsByDate must expect null.
     */
    public AppointmentsResponse(boolean showHeaders, boolean showTitles, boolean showCancelled, boolean showPast, boolean expanded) {
        this.showHeaders = showHeaders;
        this.showTitles = showTitles;
        this.showCancelled = showCancelled;
        this.showPast = showPast;
        this.expanded = expanded;
    }

    public boolean isUpcomingOnly() {
        return upcomingOnly;
    }

    public boolean isShowCancelled() {
        return showCancelled;
    }

    public LinkedHashMap<String, List<Appointment>> getAppointmentsByDate() {
        return appointmentsByDate;
    }

    public boolean isShowPast() {
        return showPast;
    }

    public boolean isShowHeaders() {
        return showHeaders;
    }

    public boolean isShowTitles() {
        return showTitles;
    }
}
