/*
 * Immutable pair of a text label and an on/off value, both fixed at construction.
 */
package com.rennevo.appointments.model;

public class LabelledFlag {
    private final String label;
    private final boolean enabled;

    public LabelledFlag(String label, boolean enabled) {

        this.label = label;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
