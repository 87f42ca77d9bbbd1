/*
 * A user's name as read from JSON by Gson.
 */
package app.profile;

import app.articles.StringUtils;
import com.google.gson.annotations.SerializedName;

public class PersonName {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("surname")
    private String surname;
    @SerializedName("fullName")
    private String fullName;

    public PersonName() {
    }

    public String getFirstName() {
        // Returns "" rather than null when StringUtils.isNotNull rejects the stored value.
        // getSurname does the same, while getFullName returns its field as is.
        return StringUtils.isNotNull(firstName) ? firstName : "";
    }

    public String getFullName() {
        return fullName;
    }

    public String getSurname() {
        return StringUtils.isNotNull(surname) ? surname : "";
    }

    public boolean hasFirstNameAndSurname() {
        // Checks the raw fields rather than the values the getters fall back to.
        return StringUtils.isNotEmpty(firstName) && StringUtils.isNotEmpty(surname);
    }
}
