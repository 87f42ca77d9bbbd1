/*
 * Gson model that maps the JSON key "minimumSupportedVersion" onto a string that has only a
 * getter.
 */
package app.messages4;

import com.google.gson.annotations.SerializedName;

public class AppVersionInfo {
    @SerializedName("minimumSupportedVersion")
    private String minimumSupportedVersion;

    public String getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }
}
