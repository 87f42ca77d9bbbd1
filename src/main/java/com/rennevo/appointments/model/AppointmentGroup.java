/*
 * Groups one day's appointment data: a ConfigData for the day, its session labels, its time-range
 * notices and a title, all fixed at construction and handed back as the same list references.
 */
package com.rennevo.appointments.model;

import app.model3.ConfigData;

import java.util.List;

public class AppointmentGroup {

    private ConfigData day;
    private List<AppointmentLabels> sessions;
    private List<AppointmentTimeRange> notices;
    private String title;

    public AppointmentGroup(ConfigData day, List<AppointmentLabels> sessions, List<AppointmentTimeRange> notices, String title) {
        this.day = day;
        this.sessions = sessions;
        this.notices = notices;
        this.title = title;
    }

    public ConfigData getDay() {
        return day;
    }

    public List<AppointmentLabels> getSessions() {
        return sessions;
    }

    public String getTitle() {
        return title;
    }

    public List<AppointmentTimeRange> getNotices() {
        return notices;
    }
}
