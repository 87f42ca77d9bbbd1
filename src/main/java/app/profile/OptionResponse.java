package app.profile;

import com.google.gson.annotations.SerializedName;

/**
 * A labelled option of the account (its nhsSettings): the text shown, its value and its code. Gson
 * fills the fields; any may be null.
 */
public class OptionResponse {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    @SerializedName("code")
    private String code;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
