/*
 * Holds a contact's name, phone, email and address in final fields set once by the constructor,
 * keeping null as given, with no getters.
 */
package app.imagerow;

public final class ContactDetails {
    private final String name;
    private final String phone;
    private final String email;
    private final String address;

    public ContactDetails(String name, String phone, String email, String address) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.address = address;
    }
}
