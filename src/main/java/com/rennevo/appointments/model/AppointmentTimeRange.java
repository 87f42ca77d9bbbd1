package com.rennevo.appointments.model;

import java.util.Date;

/**
 * One time slot offered for booking: its id (label), start and end, and whether it is free
 * (allDay is the slot's availability flag).
 */
public class AppointmentTimeRange {

    private final String label;
    private final Date startDate;
    private final Date endDate;
    private final boolean allDay;

    public AppointmentTimeRange(String label, Date startDate, Date endDate, boolean allDay) {
        this.label = label;
        this.startDate = startDate;
        this.endDate = endDate;
        this.allDay = allDay;
    }

    public String getLabel() {
        return label;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean getAllDay() {
        return allDay;
    }
}
