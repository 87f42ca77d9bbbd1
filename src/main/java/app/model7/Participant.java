/*
 * Pairs a ClinicianSummary with a role string; both are fixed by the constructor and have no
 * setters.
 */
package app.model7;

public class Participant {

    private ClinicianSummary person;
    private String role;

    public Participant( ClinicianSummary person, String role) {
        this.person = person;
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public ClinicianSummary getPerson() {
        return person;
    }
}
