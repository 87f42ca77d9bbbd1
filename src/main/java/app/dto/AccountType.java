package app.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a general dictionary (api/General/dictionaries: genders, titles, ethnicity, radius)
 * or a user's type: its id, its display text and its code. Gson fills the fields; any may be null.
 */
public class AccountType {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String description;

    @SerializedName("code")
    private String code;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }
}
