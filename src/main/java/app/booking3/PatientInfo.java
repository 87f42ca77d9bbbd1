/*
 * Holds a patient's names, email, nickname and active flag as a read-only object built in two
 * steps. The nested builder collects values in its own fields, and build passes the builder to the
 * private constructor, which copies them into a new instance.
 */
package app.booking3;

public class PatientInfo {

    private String firstName;

    private String lastName;

    private String email;

    private boolean active;

    private String nickname;


    /**
     * Private so the builder is the only way in; it copies values, so each build call returns a
     * fresh object and later builder changes leave earlier results untouched.
     */
    private PatientInfo(PatientInfoBuilder patientInfoBuilder) {

        firstName = patientInfoBuilder.firstName;
        lastName = patientInfoBuilder.lastName;
        email = patientInfoBuilder.email;
        active = patientInfoBuilder.active;
        nickname = patientInfoBuilder.nickname;
    }


    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }


    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isActive() {
        return active;
    }

    public static final class PatientInfoBuilder {

        private String firstName;

        private String lastName;

        private String email;

        /**
         * Defaults to false when setActive is never called.
         */
        private boolean active;

        private String nickname;


        public PatientInfoBuilder() {

        }

        public PatientInfo build() {
            return new PatientInfo(this);
        }

        public PatientInfoBuilder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }


        public PatientInfoBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public PatientInfoBuilder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public PatientInfoBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public PatientInfoBuilder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }
    }
}
