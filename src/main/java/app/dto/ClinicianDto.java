package app.dto;

/**
 * A clinician of the appointment properties hierarchy: id, name, personal details (address, may be
 * absent) and the organisation their specialities belong to.
 */
public class ClinicianDto {

    private String id;
    private String name;
    private Address address;
    private Code specialities;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }

    public Code getSpecialities() {
        return specialities;
    }
}
