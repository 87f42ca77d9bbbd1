/*
 * A user's id, name, gender, account type and languages as Gson reads them. Gender, AccountType
 * and Language come from app.dto, and languages is the list as read, or null when its key is
 * absent.
 */
package app.profile;

import app.dto.AccountType;
import app.dto.Gender;
import app.dto.Language;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UserDetails {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private Gender gender;
    @SerializedName("userType")
    private AccountType userType;
    @SerializedName("languages")
    private List<Language> languages;

    public Gender getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public String getName() {
        return name;
    }

    public AccountType getUserType() {
        return userType;
    }
}
