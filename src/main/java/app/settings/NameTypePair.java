/*
 * Pairs a name and a type string that Gson reads from the keys name and type.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

public final class NameTypePair {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;
}
