package app.contact;

/**
 * The account migration form: first name (county), last name (country), e-mail (contact) and
 * whether the terms were accepted (confirmed). The migration screen binds the three texts as first,
 * second and third value.
 */
public class FormField {

    private final String county;
    private final String country;
    private final String contact;
    private final boolean confirmed;

    public FormField(String county, String country, String contact, boolean confirmed) {
        this.county = county;
        this.country = country;
        this.contact = contact;
        this.confirmed = confirmed;
    }

    public String getCounty() {
        return county;
    }

    public String getCountry() {
        return country;
    }

    public String getContact() {
        return contact;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getFirstValue() {
        return contact;
    }

    public String getSecondValue() {
        return county;
    }

    public String getThirdValue() {
        return country;
    }
}
