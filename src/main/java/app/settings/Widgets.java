/*
 * Holds one NameTypePair that Gson reads from the key flu2019.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

public final class Widgets {

    @SerializedName("flu2019")
    private NameTypePair flu2019;
}
