/*
 * Describes a clinician with identifying, descriptive and organisational fields, built once
 * through ClinicianBuilder, whose build passes itself to the private constructor. Equality and
 * hashing depend solely on id, so the same id means the same clinician in sets and maps.
 * Specialities are the one field that can change after construction, through setSpecialities.
 */
package app.model7;

import java.util.HashSet;

public class Clinician {

    private String id;
    private String name;
    private String title;
    private String bio;
    private String languages;
    private String gender;
    private String ethnicity;
    private String qualifications;
    /**
     * The builder has no method that fills its copy, so a built clinician holds null here until
     * setSpecialities is called.
     */
    private HashSet<String> specialities;
    private Organisation organisation;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Clinician)) return false;
        Clinician clinician = (Clinician) o;
        return id.equals(clinician.id);
    }

    /**
     * Plain field copy, so the specialities set, when present, is shared rather than duplicated.
     */
    private Clinician(ClinicianBuilder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.title = builder.title;
        this.bio = builder.bio;
        this.languages = builder.languages;
        this.gender = builder.gender;
        this.ethnicity = builder.ethnicity;
        this.qualifications = builder.qualifications;
        this.organisation = builder.organisation;
        this.specialities = builder.specialities;
    }

    /**
     * Returns the live set, which is null unless setSpecialities supplied one, so callers should
     * check before iterating.
     */
    public HashSet<String> getSpecialities() {
        return specialities;
    }

    public String getName() {
        return name;
    }

    public String getQualifications() {
        return qualifications;
    }

    public String getId() {
        return id;
    }

    public void setSpecialities(HashSet<String> specialities) {
        this.specialities = specialities;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Each with-method stores one value and returns this builder for chaining. Nothing is
     * validated, and build can be called repeatedly to make separate clinicians from the same
     * values.
     */
    public final static class ClinicianBuilder {

        public Clinician build() {
            return new Clinician(this);
        }

        private String id;
        private String name;
        private String title;
        private String bio;
        private String languages;
        private String gender;
        private String ethnicity;
        private String qualifications;
        private HashSet<String> specialities;
        private Organisation organisation;

        public ClinicianBuilder withOrganisation(Organisation organisation) {
            this.organisation = organisation;
            return this;
        }

        public ClinicianBuilder withEthnicity(String ethnicity) {
            this.ethnicity = ethnicity;
            return this;
        }

        public ClinicianBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public ClinicianBuilder withQualifications(String qualifications) {
            this.qualifications = qualifications;
            return this;
        }

        public ClinicianBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public ClinicianBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public ClinicianBuilder withBio(String bio) {
            this.bio = bio;
            return this;
        }

        public ClinicianBuilder withLanguages(String languages) {
            this.languages = languages;
            return this;
        }

        public ClinicianBuilder withGender(String gender) {
            this.gender = gender;
            return this;
        }
    }

}
