/*
 * Holds one code and its description, filled by Gson from the JSON keys named in the annotations.
 */
package records;

/**
 * A coded line of a consultation.
 */
public class ReasonEntry {
    @com.google.gson.annotations.SerializedName("code") private String code;
    @com.google.gson.annotations.SerializedName("description") private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
