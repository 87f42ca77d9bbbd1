/*
 * Recipient that Gson reads from and writes to JSON, with a guid, a display name and an integer
 * type. The constructor takes the guid first, in a different order from the fields.
 * getRecipientType returns the value under the "type" key.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public class Recipient {
    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    @SerializedName("guid")
    private String guid;

    public Recipient(String guid, String name, int type) {
        this.guid = guid;
        this.name = name;
        this.type = type;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public int getRecipientType() {
        return type;
    }
}
