package com.rennevo.appointments.model;

import app.model7.ClinicianSummary;

/**
 * One phone number a callback can go to: its kind (clinician: mobile, home or typed in) and the
 * number shown (label).
 */
public class AppointmentSelection {

    private final ClinicianSummary clinician;
    private final String label;

    public AppointmentSelection(ClinicianSummary clinician, String label) {
        this.clinician = clinician;
        this.label = label;
    }

    public ClinicianSummary getClinician() {
        return clinician;
    }

    public String getLabel() {
        return label;
    }
}
