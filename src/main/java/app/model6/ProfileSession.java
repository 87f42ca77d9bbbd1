/*
 * Holds a label, an enabled flag and a registration step given at construction; only the step is
 * exposed, through getBuilder.
 */
package app.model6;

import app.registration.RegistrationResponse.RegistrationStep;

public class ProfileSession {
    private String label;
    private boolean enabled;
    private RegistrationStep builder;

    public ProfileSession(String label, boolean enabled, RegistrationStep builder) {
        this.label = label;
        this.enabled = enabled;
        this.builder = builder;
    }

    public RegistrationStep getBuilder() {
        return this.builder;
    }
}
