/*
 * Gson-mapped wrapper for the JSON "Email" array.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class EmailHolder {


    @SerializedName("Email")
    private String[] emails;


    /**
     * Returns element 0, so the array must be non-null and non-empty.
     */
    public String getPrimaryEmail() {
        return emails[0];
    }

}
