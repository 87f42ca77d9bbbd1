/*
 * Holds a person's title, first name, last name and a primary flag, fixed at build time and read
 * through getters. The PersonDetails constructor is private, so the only route is new
 * PersonDetails.PersonDetailsBuilder(). Names left unset stay null and primary stays false.
 */
package app.contact;

public class PersonDetails {

    private String title;

    private String firstName;

    private String lastName;

    private boolean primary;

    private PersonDetails(PersonDetailsBuilder builder) {
        this.title = builder.title;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.primary = builder.primary;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isPrimary() {
        return primary;
    }

    public static final class PersonDetailsBuilder {

        private String title;

        private String firstName;

        private String lastName;

        private boolean primary;

        public PersonDetailsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PersonDetailsBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public PersonDetailsBuilder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public PersonDetailsBuilder setPrimary(boolean primary) {
            this.primary = primary;
            return this;
        }

        /**
         * Each call returns a new object copied from the builder's current fields, so the builder
         * can be reused for another person.
         */
        public PersonDetails build() {
            return new PersonDetails(this);
        }
    }
}
